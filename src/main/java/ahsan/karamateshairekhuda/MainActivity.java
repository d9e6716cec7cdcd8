/*
 * Shows a vertical, scrollable list of fixed Urdu chapter titles, and asks the user to confirm
 * before leaving the screen. onCreate puts a custom, centred title view in the action bar, builds
 * a list of ContentModel items that all share one icon, and gives that list to a ContentAdapter
 * attached to the RecyclerView. The back key and the action bar's up arrow both open the same exit
 * dialog. Its buttons can close the activity and show the home screen, open the share chooser, or
 * do nothing.
 */
package ahsan.karamateshairekhuda;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    //==========Creating Reference of Views
    public RecyclerView contentList;
    /**
     * Set in onCreate and used again in onResume. Because onCreate always runs before onResume,
     * the field is already assigned when setCanStart is called.
     */
    public ContentAdapter contentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        contentList=findViewById(R.id.content_list);

        // A String argument selects the String overload declared below, not the framework's
        // CharSequence version, so the title is drawn as a custom action bar view.
        setTitle("فہرست");

        //=============LayoutManager
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(layoutManager);


        //===========Arraylist to store Model data
        final List<ContentModel> modelData=new ArrayList<>();
        // Every entry uses the same drawable and differs only in its title. The order of these add
        // calls is the order of items in the list given to the adapter.
        modelData.add(new ContentModel(R.drawable.icon_border,"دُرُود شریف کی فضیلت"));
        modelData.add(new ContentModel(R.drawable.icon_border,"دریا کی طُغیانی ختم ہوگئ"));
        modelData.add(new ContentModel(R.drawable.icon_border,"چشمہ اُ بل پڑا!"));
        modelData.add(new ContentModel(R.drawable.icon_border,"فالج زدہ اچھا ہوگیا"));
        modelData.add(new ContentModel(R.drawable.icon_border,"اولادِ علی کے ساتھ حُسنِ سلوک کا بدلہ"));
        modelData.add(new ContentModel(R.drawable.icon_border,"\"ابوتُراب\" کنیت کب اور کیسے ملی！"));
        modelData.add(new ContentModel(R.drawable.icon_border,"لمحے بھر میں قران ختم کر لیتے"));
        modelData.add(new ContentModel(R.drawable.icon_border,"مولٰی علی کی قران فہمی"));
        modelData.add(new ContentModel(R.drawable.icon_border,"عداوتِ علی"));
        modelData.add(new ContentModel(R.drawable.icon_border,"محبتِ علی کا تقاضا"));
        modelData.add(new ContentModel(R.drawable.icon_border,"علی کی زیارت عبادت ہے"));
        modelData.add(new ContentModel(R.drawable.icon_border,"واہ! کیا بات ہے فاتحِ خیبر کی"));
        modelData.add(new ContentModel(R.drawable.icon_border,"علی جیسا کوئی بہادر نہیں"));
        modelData.add(new ContentModel(R.drawable.icon_border,"شیرِ خدا کا عشقِ مصطفٰے"));
        modelData.add(new ContentModel(R.drawable.icon_border,"اَھلِ بَیت سے محبت کی فضیلت"));
        modelData.add(new ContentModel(R.drawable.icon_border,"قاتِلانہ حملہ"));
        modelData.add(new ContentModel(R.drawable.icon_border,"غیرُاللہ سے مدد مانگنے کے بارے میں سوالُ جواب"));
        modelData.add(new ContentModel(R.drawable.icon_border,"\"مولٰی علی\" کہنا کیسا؟"));
        modelData.add(new ContentModel(R.drawable.icon_border,"نابینا کو آ نکھیں مل گئی"));
        modelData.add(new ContentModel(R.drawable.icon_border,"مردے سے مدد کیوں مانگیں؟"));
        modelData.add(new ContentModel(R.drawable.icon_border,"اولیاء اللہ بھی زندہ ہیں"));
        modelData.add(new ContentModel(R.drawable.icon_border,"غیرُ اللہ سے مدد مانگنے کے متعلق شافعی مفتی کا فتویٰ"));
        modelData.add(new ContentModel(R.drawable.icon_border,"\"یاعلی مدد\" کہنے کا ثبوت"));
        modelData.add(new ContentModel(R.drawable.icon_border,"جب الله مدد کر سکتے ہے تو دوسرے سے مدد کیوں مانگیں؟"));
        modelData.add(new ContentModel(R.drawable.icon_border,"جنَّت میں بھی غیرُ اللہ کی مدد کی حاجت"));
        modelData.add(new ContentModel(R.drawable.icon_border,"بُتوں سے مدد مانگنا شرک ہے"));


        //================Adapter and Attaching Adapter on recyclerview
        contentAdapter=new ContentAdapter(modelData);
        // The list is a local variable, so after this point the activity reaches the items only
        // through the adapter.
        contentList.setAdapter(contentAdapter);
        contentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs each time the screen returns to the foreground, including the first time after
        // onCreate, so true is passed to the adapter's setCanStart on every resume.
        contentAdapter.setCanStart(true);
    }



    //Inflating the share menu on the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);

        return true;
    }


    //Adding Action To Share Button and Home Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The up arrow enabled in setTitle arrives here with the framework's home id. It opens
            // the exit dialog instead of navigating up.
            case android.R.id.home:
                exitByBackKey();
                return true;
            // Same share action that the exit dialog's Share button uses.
            case R.id.action_share:
                shareIntent();
                return true;

            default:
                // Any other item gets the inherited handling.
                return super.onOptionsItemSelected(item);
        }
    }


    //Creating Share Intent Method
    public void shareIntent(){
        // Sends a fixed promotional Urdu text followed by the app's store link. Wrapping the
        // intent in createChooser makes the system show the app picker every time instead of
        // reusing a remembered default.
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_TEXT,"کراماتِ شیرِ خدا： اس کتاب میں آپ پڑھ سکیں گے : کرامت کی تعریف، مولا علی کی شان بزبان قرآن، لمحے بھر میں قرآن ختم کرلیتے، ظاہر وباطن کے عالم اوربہت کچھ \n"+"https://play.google.com/store/apps/details?id=ahsan.karamateshairekhuda");
        startActivity(Intent.createChooser(intent,"Share using"));
    }

    //Back key shows the exit dialog
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Returning true marks it as handled, so the default
        // back behaviour does not also run. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //creating exit method
    protected void exitByBackKey() {

        // The dialog has three outcomes. Yes finishes this activity and brings the home screen
        // forward. Share opens the same chooser as the menu item. No has an empty listener, so
        // clicking it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit application?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // finish and go to the home screen
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();

                        // finish() only schedules the end of the activity, so the home intent
                        // started right after it still runs from this callback.
                        completelyClose();
                    }
                })


                .setNeutralButton("Share", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        shareIntent();

                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                })

                .show();

    }


    //Onback pressed method
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void completelyClose(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The flag lets the home activity start in its own task rather than on top of this app's
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    //Setting Title in Action bar
    public void setTitle(String title) {

        // The title is a plain TextView placed in the action bar as a custom view. This lets it
        // use a font loaded from the app's assets and be centred across the full width of the bar.
        TextView textView = new TextView(this);
        textView.setText(title);

        textView.setTextSize(28);
        textView.setTypeface(null, Typeface.BOLD);
        // A new Typeface is created from the assets folder on each call, so the font file must be
        // present there under exactly this name.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Jameel Noori Nastaleeq.ttf");
        textView.setTypeface(typeface);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        // DISPLAY_SHOW_CUSTOM is passed as the complete option set, which clears the other display
        // options such as the default title. The two calls below turn the up arrow back on so that
        // it reaches onOptionsItemSelected.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
