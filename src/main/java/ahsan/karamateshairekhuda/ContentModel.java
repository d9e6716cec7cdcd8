/*
 * Holds an image resource id and a title, set once in the constructor and read by ContentAdapter
 * for each row.
 */
package ahsan.karamateshairekhuda;

public class ContentModel {
    
    private String title;
    private int imageResourc;

    public ContentModel(int imageResourc, String title) {
        this.imageResourc = imageResourc;
        this.title = title;
    }
    
    public int getImageResourc() {
        return imageResourc;
    }

    public String getTitle() {
        return title;
    }
    
}
