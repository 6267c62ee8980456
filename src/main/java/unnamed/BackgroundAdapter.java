/*
 * Supplies the background picker grid, with one cell per entry in the activity's backgrounds
 * array. Each cell loads its entry as an image resource through Glide and carries a click listener
 * that saves its index. Item lookup returns the position itself, and every item id is 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.ChooseBackgroundActivity;
import com.britetec.musicplayer.widgets.RectangleImageView;
import com.bumptech.glide.Glide;

public final class BackgroundAdapter extends BaseAdapter {
    final ChooseBackgroundActivity activity;
    private Context context;

    public final Object getItem(int position) {
        return position;
    }

    public BackgroundAdapter(ChooseBackgroundActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell to reuse.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.gridview_background_item, parent, false);
        }

        RectangleImageView bgPreview = (RectangleImageView)convertView.findViewById(R.id.bg_preview);
        // Opaque black shows while the image loads and if it fails.
        Glide.with(this.context).load(Integer.valueOf(ChooseBackgroundActivity.getBackgrounds(this.activity)[position])).placeholder(new ColorDrawable(Color.BLACK)).error(new ColorDrawable(Color.BLACK)).into(bgPreview);
        // Reset on every bind so a recycled cell points at its new position, not the one it first
        // showed.
        convertView.setOnClickListener(new BackgroundClickListener(this, position));
        return convertView;
    }

    public final int getCount() {
        return ChooseBackgroundActivity.getBackgrounds(this.activity).length;
    }

    public final long getItemId(int position) {
        return 0L;
    }
}
