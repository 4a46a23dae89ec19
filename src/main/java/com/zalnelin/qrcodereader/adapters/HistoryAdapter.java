/*
 * Turns history entries into swipeable list rows. Each row shows the entry type label, a one-line
 * summary and a thumbnail. A tap on the center area opens the entry's detail fragment through
 * MainActivity, and a swipe that opens fully passes the drag edge and the entry to MainActivity
 * and then snaps the row shut. The summary depends on the type: the vCard formatted name, rounded
 * coordinates, the Wi-Fi network name, or the raw code text for any other type, with Helpers
 * parsing each format.
 */
package com.zalnelin.qrcodereader.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelin.qrcodereader.Helpers;
import com.zalnelin.qrcodereader.MainActivity;
import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.models.HistoryEntry;
import com.daimajia.swipe.SwipeLayout;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import java.text.DecimalFormat;
import java.util.Map;

public class HistoryAdapter extends ArrayAdapter<HistoryEntry>
{
    /**
     * Passes 0 as the layout id because getView inflates item_history itself.
     */
    public HistoryAdapter(Context context) 
    {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        final HistoryEntry entry = getItem(position);

        // A new row is inflated on every call, and the passed convertView is replaced.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_history, parent, false);
        convertView.setClickable(false);

        TextView tvType = (TextView) convertView.findViewById(R.id.history_item_type);
        TextView tvContent = (TextView) convertView.findViewById(R.id.history_item_text);
        ImageView ivThumb = (ImageView) convertView.findViewById(R.id.history_item_thumb);
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe_layout);


        // The listener captures this row's entry, so the callback reports the entry that the row
        // shows.
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() 
        {

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) 
            {
                // Reports the dragged edge together with the entry, then closes the row so it does
                // not stay open.
                MainActivity.getInstance().onSwipeDone(layout.getDragEdge(), entry);
                layout.close();
            }

            @Override
            public void onStartClose(SwipeLayout layout) 
            {

            }

            @Override
            public void onClose(SwipeLayout layout) 
            {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) 
            {

            }


            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) 
            {
            }
        };

        // The tag marks a layout that already has its listeners, so they are attached only once
        // per layout instead of piling up.
        if (swipeLayout.getTag() == null)
        {
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.setTag(swipeLayout);

            convertView.findViewById(R.id.center_root).setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    MainActivity.getInstance().pushFragment(HistoryEntry.Type.getFragment(entry));
                }
            });
        }

        HistoryEntry.Type entryType = HistoryEntry.Type.get(entry);

        tvType.setText(entryType.toString());

        switch (entryType) 
        {
            case eVcard:
            {
                // first() takes the first card when the text holds several.
                VCard vcard = Ezvcard.parse(entry.getQrcode()).first();

                // A vCard with no FN, or an empty one, shows "Noname".
                if ((vcard.getFormattedName() == null) || (TextUtils.isEmpty(vcard.getFormattedName().getValue())))
                {
                    tvContent.setText("Noname");
                }
                else 
                {
                    tvContent.setText(vcard.getFormattedName().getValue());
                }
                break;
            }
            case eGeo:
            {
                Double[] latlon = Helpers.normalizeLocation(entry.getQrcode());
                // normalizeLocation returns null unless there are exactly two parts, and then the
                // text is not set. For example "geo:48.858844,2.294351" is shown as "48.8588 :
                // 2.2944", because "#.####" keeps at most four decimals.
                if (latlon != null) 
                {
                    DecimalFormat df = new DecimalFormat("#.####");
                    String lat = df.format(latlon[0]);
                    String lon = df.format(latlon[1]);

                    tvContent.setText(lat + " : " + lon);
                }
                break;
            }

            case eWifi:
            {
                Map<String, String> wifi = Helpers.normalizeWifi(entry.getQrcode());
                // "S" is the network name entry of the WIFI: format; when it is missing, get
                // returns null.
                tvContent.setText(wifi.get("S"));
                break;
            }

            default:
                tvContent.setText(entry.getQrcode());
                break;
        }

        ivThumb.setImageResource(HistoryEntry.Type.get(entry).getImageId());

        return convertView;
    }
}
