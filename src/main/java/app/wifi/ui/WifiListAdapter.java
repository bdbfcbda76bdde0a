/*
 * Binds scanned networks to rows showing the name in black and the state in brackets in red, and
 * gives each row a WifiItemClickListener holding its bind-time position. The click listener
 * reaches the hosting screen through this adapter's public listListener field, so that field has
 * to be set before a row can be tapped.
 */
package app.wifi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.R;

import java.util.List;

import model.WifiBean;

/**
 * Lists scanned networks. Tapping a row needs listListener to be a WifiListCallback.
 */
public class WifiListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<WifiBean> wifis;
    public WifiListListener listListener;

    /**
     * Marker interface with no methods; the click code casts it to a concrete class to reach the
     * activity.
     */
    public interface WifiListListener {
    }

    public WifiListAdapter(Context context, List<WifiBean> wifiBeans) {
        this.context = context;
        this.wifis = wifiBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_list_recycle_item, parent, false);
        return new WifiListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        WifiListViewHolder viewHolder = (WifiListViewHolder) holder;
        final WifiBean wifiBean = wifis.get(position);
        viewHolder.nameView.setText(wifiBean.ssid);
        // The state is wrapped in brackets, so a state of connected shows as "(connected)".
        viewHolder.statusView.setText("(" + wifiBean.state + ")");
        viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        // A new listener is made on each bind with the position at that moment, so rows need
        // rebinding after the list changes order or size.
        viewHolder.itemView.setOnClickListener(new WifiItemClickListener(WifiListAdapter.this, position, wifiBean));
    }

    @Override
    public int getItemCount() {
        return wifis.size();
    }

    /**
     * Static holder that looks up the name and state views once per inflated layout.
     */
    public static class WifiListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;

        public WifiListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_item_wifi_name);
            this.statusView = (TextView) itemView.findViewById(R.id.tv_item_wifi_status);
        }
    }
}
