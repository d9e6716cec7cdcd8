/*
 * Holds one list row's drawable resource id and title, set once by the constructor and read by
 * ContentAdapter through the two getters.
 */
package ahsan.karamateshairekhuda;

public class ContentModel {
    
    private String title;
    private int imageResource;

    public ContentModel(int imageResource, String title) {
        this.imageResource = imageResource;
        this.title = title;
    }
    
    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }
    
}
