/*
 * Fills a RecyclerView with one row per ContentModel, each showing an icon and a title in the
 * bundled asset font, and turns a tap on a row into a launch of BookClassFourteen. The page index
 * and action bar title sent with that launch come from a switch on the row's adapter position.
 * They are tied to the order of the list, not to the ContentModel data. A single canStart flag,
 * shared by all rows, lets only the first tap through, and every later tap is ignored until the
 * owner calls setCanStart(true). Rows also fade in the first time each position is bound while
 * scrolling down.
 */
package ahsan.karamateshairekhuda;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    /**
     * Stored as the caller's own list object. Changes to it show only after the matching
     * RecyclerView notify call.
     */
    private List<ContentModel> modelList;
    /**
     * Highest position bound so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * One-shot gate shared by every row. The first accepted tap clears it, and only setCanStart
     * sets it again.
     */
    private boolean canStart = true;

    public ContentAdapter(List<ContentModel> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false applies the row's layout params
        // from list_content and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContentViewHolder holder, int position) {

        // The icon and title come from the ContentModel at this position. The page and title used
        // on tap come from the switch below, not from the model.
        holder.setData(modelList.get(position).getImageResource(), modelList.get(position).getTitle());
        // Lets touches from separate pointers go to different children of the row layout.
        holder.relativeLayout.setMotionEventSplittingEnabled(true);
        // Each bind replaces the previous listener with a new one. The listener captures holder,
        // which is why holder is declared final.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is checked and cleared before startActivity on the same thread. A
                // second tap that arrives before the viewer opens finds canStart false and does
                // nothing.
                if (canStart) {
                    canStart = false;

                    Intent intent;
                    // The position is read at tap time rather than captured at bind time, so it
                    // reflects the row's current place. The case numbers are list positions:
                    // reordering modelList changes which page each row opens.
                    switch (holder.getAdapterPosition()) {
                        case 0:
                            // Every case targets the same Activity and differs only in the two
                            // extras. book_id must be a decimal string, because the viewer parses
                            // it with Integer.parseInt and uses it directly as the pager index.
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "94");
                            intent.putExtra("book_name", "\u062f\u064f\u0631\u064f\u0648\u062f \u0634\u0631\u06cc\u0641 \u06a9\u06cc \u0641\u0636\u06cc\u0644\u062a");
                            break;
                        case 1:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "91");
                            intent.putExtra("book_name", "\u062f\u0631\u06cc\u0627 \u06a9\u06cc \u0637\u064f\u063a\u06cc\u0627\u0646\u06cc \u062e\u062a\u0645 \u06c1\u0648\u06af\u0626");
                            break;
                        case 2:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "90");
                            intent.putExtra("book_name", "\u0686\u0634\u0645\u06c1 \u0627\u064f \u0628\u0644 \u067e\u0691\u0627!");
                            break;
                        case 3:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "88");
                            intent.putExtra("book_name", "\u0641\u0627\u0644\u062c \u0632\u062f\u06c1 \u0627\u0686\u06be\u0627 \u06c1\u0648\u06af\u06cc\u0627");
                            break;
                        case 4:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "86");
                            intent.putExtra("book_name", "\u0627\u0648\u0644\u0627\u062f\u0650 \u0639\u0644\u06cc \u06a9\u06d2 \u0633\u0627\u062a\u06be \u062d\u064f\u0633\u0646\u0650 \u0633\u0644\u0648\u06a9 \u06a9\u0627 \u0628\u062f\u0644\u06c1");
                            break;
                        // Worked example: "81" opens pager index 81, which is image 95 - 81 = 14,
                        // karamaty_ali_014. The ids fall as the position rises, so later rows open
                        // higher-numbered images.
                        case 5:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "81");
                            intent.putExtra("book_name", "\"\u0627\u0628\u0648\u062a\u064f\u0631\u0627\u0628\" \u06a9\u0646\u06cc\u062a \u06a9\u0628 \u0627\u0648\u0631 \u06a9\u06cc\u0633\u06d2 \u0645\u0644\u06cc!");
                            break;
                        case 6:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "80");
                            intent.putExtra("book_name", "\u0644\u0645\u062d\u06d2 \u0628\u06be\u0631 \u0645\u06cc\u06ba \u0642\u0631\u0627\u0646 \u062e\u062a\u0645 \u06a9\u0631 \u0644\u06cc\u062a\u06d2");
                            break;
                        case 7:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "76");
                            intent.putExtra("book_name", "\u0645\u0648\u0644\u0670\u06cc \u0639\u0644\u06cc \u06a9\u06cc \u0642\u0631\u0627\u0646 \u0641\u06c1\u0645\u06cc");
                            break;
                        case 8:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "74");
                            intent.putExtra("book_name", "\u0639\u062f\u0627\u0648\u062a\u0650 \u0639\u0644\u06cc");
                            break;
                        case 9:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "70");
                            intent.putExtra("book_name", "\u0645\u062d\u0628\u062a\u0650 \u0639\u0644\u06cc \u06a9\u0627 \u062a\u0642\u0627\u0636\u0627");
                            break;
                        case 10:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "67");
                            intent.putExtra("book_name", "\u0639\u0644\u06cc \u06a9\u06cc \u0632\u06cc\u0627\u0631\u062a \u0639\u0628\u0627\u062f\u062a \u06c1\u06d2");
                            break;
                        case 11:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "64");
                            intent.putExtra("book_name", "\u0648\u0627\u06c1! \u06a9\u06cc\u0627 \u0628\u0627\u062a \u06c1\u06d2 \u0641\u0627\u062a\u062d\u0650 \u062e\u06cc\u0628\u0631 \u06a9\u06cc");
                            break;
                        case 12:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "61");
                            intent.putExtra("book_name", "\u0639\u0644\u06cc \u062c\u06cc\u0633\u0627 \u06a9\u0648\u0626\u06cc \u0628\u06c1\u0627\u062f\u0631 \u0646\u06c1\u06cc\u06ba");
                            break;
                        case 13:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "56");
                            intent.putExtra("book_name", "\u0634\u06cc\u0631\u0650 \u062e\u062f\u0627 \u06a9\u0627 \u0639\u0634\u0642\u0650 \u0645\u0635\u0637\u0641\u0670\u06d2");
                            break;
                        case 14:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "52");
                            intent.putExtra("book_name", "\u0627\u064e\u06be\u0644\u0650 \u0628\u064e\u06cc\u062a \u0633\u06d2 \u0645\u062d\u0628\u062a \u06a9\u06cc \u0641\u0636\u06cc\u0644\u062a");
                            break;
                        case 15:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "47");
                            intent.putExtra("book_name", "\u0642\u0627\u062a\u0650\u0644\u0627\u0646\u06c1 \u062d\u0645\u0644\u06c1");
                            break;
                        case 16:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "39");
                            intent.putExtra("book_name", "\u063a\u06cc\u0631\u064f\u0627\u0644\u0644\u06c1 \u0633\u06d2 \u0645\u062f\u062f \u0645\u0627\u0646\u06af\u0646\u06d2 \u06a9\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba \u0633\u0648\u0627\u0644\u064f \u062c\u0648\u0627\u0628");
                            break;
                        case 17:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "38");
                            intent.putExtra("book_name", "\"\u0645\u0648\u0644\u0670\u06cc \u0639\u0644\u06cc\" \u06a9\u06c1\u0646\u0627 \u06a9\u06cc\u0633\u0627\u061f");
                            break;
                        case 18:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "31");
                            intent.putExtra("book_name", "\u0646\u0627\u0628\u06cc\u0646\u0627 \u06a9\u0648 \u0622 \u0646\u06a9\u06be\u06cc\u06ba \u0645\u0644 \u06af\u0626\u06cc");
                            break;
                        case 19:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "26");
                            intent.putExtra("book_name", "\u0645\u0631\u062f\u06d2 \u0633\u06d2 \u0645\u062f\u062f \u06a9\u06cc\u0648\u06ba \u0645\u0627\u0646\u06af\u06cc\u06ba\u061f");
                            break;
                        case 20:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "24");
                            intent.putExtra("book_name", "\u0627\u0648\u0644\u06cc\u0627\u0621 \u0627\u0644\u0644\u06c1 \u0628\u06be\u06cc \u0632\u0646\u062f\u06c1 \u06c1\u06cc\u06ba");
                            break;
                        case 21:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "20");
                            intent.putExtra("book_name", "\u063a\u06cc\u0631\u064f \u0627\u0644\u0644\u06c1 \u0633\u06d2 \u0645\u062f\u062f \u0645\u0627\u0646\u06af\u0646\u06d2 \u06a9\u06d2 \u0645\u062a\u0639\u0644\u0642 \u0634\u0627\u0641\u0639\u06cc \u0645\u0641\u062a\u06cc \u06a9\u0627 \u0641\u062a\u0648\u06cc\u0670");
                            break;
                        case 22:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "18");
                            intent.putExtra("book_name", "\"\u06cc\u0627\u0639\u0644\u06cc \u0645\u062f\u062f\" \u06a9\u06c1\u0646\u06d2 \u06a9\u0627 \u062b\u0628\u0648\u062a");
                            break;
                        case 23:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "11");
                            intent.putExtra("book_name", "\u062c\u0628 \u0627\u0644\u0644\u0647 \u0645\u062f\u062f \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06d2 \u062a\u0648 \u062f\u0648\u0633\u0631\u06d2 \u0633\u06d2 \u0645\u062f\u062f \u06a9\u06cc\u0648\u06ba \u0645\u0627\u0646\u06af\u06cc\u06ba\u061f");
                            break;
                        case 24:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "7");
                            intent.putExtra("book_name", "\u062c\u0646\u0651\u064e\u062a \u0645\u06cc\u06ba \u0628\u06be\u06cc \u063a\u06cc\u0631\u064f \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u0645\u062f\u062f \u06a9\u06cc \u062d\u0627\u062c\u062a");
                            break;
                        case 25:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            intent.putExtra("book_id", "1");
                            intent.putExtra("book_name", "\u0628\u064f\u062a\u0648\u06ba \u0633\u06d2 \u0645\u062f\u062f \u0645\u0627\u0646\u06af\u0646\u0627 \u0634\u0631\u06a9 \u06c1\u06d2");
                            break;
                        // Positions 26 and beyond land here. So does NO_POSITION (-1), which
                        // getAdapterPosition returns once the row is no longer in the adapter.
                        // This intent carries neither book_id nor book_name.
                        default:
                            intent = new Intent(v.getContext(), BookClassFourteen.class);
                            break;
                    }
                    // canStart stays false after this launch. Nothing in the adapter resets it on
                    // its own.
                    v.getContext().startActivity(intent);
                }
            }
        });
        // lastPosition only grows, so the fade plays once per position on the way down the list.
        // Scrolling back up does not animate rows again.
        if (lastPosition < position) {
            // The animation is the platform's stock fade-in. setAnimation attaches it to play when
            // the row is next drawn, rather than starting it at once.
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_in);
            holder.itemView.setAnimation(animation);
            // Worked example: binding positions 0 to 7 on first display animates all eight and
            // leaves lastPosition at 7. Rebinding position 3 later skips the fade, and position 8
            // fades when it first scrolls in.
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size. The tap switch covers only positions 0 to 25,
        // whatever this returns.
        return modelList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * row's three views once, when the view is created.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView contentIcon;
        TextView contentText;
        RelativeLayout relativeLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);

            contentIcon = itemView.findViewById(R.id.icon_id);
            contentText = itemView.findViewById(R.id.content_text);
            // The font is loaded from assets once per holder, that is, each time
            // onCreateViewHolder runs, not on every bind. createFromAsset throws if the file is
            // missing.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "Jameel Noori Nastaleeq.ttf");
            contentText.setTypeface(typeface);
            // Looked up by the id linearlayout_content and held as a RelativeLayout. This is the
            // area that gets the row's click listener.
            relativeLayout = itemView.findViewById(R.id.linearlayout_content);
        }

        /**
         * Private, yet onBindViewHolder can call it, because Java lets an enclosing class reach
         * private members of its nested classes.
         */
        private void setData(int imageResource, String title) {
            contentIcon.setImageResource(imageResource);
            contentText.setText(title);
        }
    }

    /**
     * The only way to reopen the tap gate. Until it is called with true, every row ignores taps.
     */
    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }
}
