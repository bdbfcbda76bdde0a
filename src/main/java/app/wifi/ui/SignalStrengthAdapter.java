/*
 * Shows each scanned network as a row with its name, its state in brackets, a progress bar and a
 * percentage text. getSignalStrength turns the network's level into a fixed percentage, and that
 * one value feeds both the bar and the text, so they always agree. Colors are set again on every
 * bind, so reused rows never keep an earlier color.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.R;

import java.util.List;

import model.WifiBean;

public class SignalStrengthAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<WifiBean> signals;

    public SignalStrengthAdapter(Context context, List<WifiBean> wifiBeans) {
        this.context = context;
        this.signals = wifiBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_signal_strength_recycle_item, parent, false);
        return new SignalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignalViewHolder viewHolder = (SignalViewHolder) holder;
        WifiBean wifiBean = signals.get(position);
        viewHolder.nameView.setText(wifiBean.ssid);
        viewHolder.statusView.setText("(" + wifiBean.state + ")");
        viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.black));
        // The level goes through Integer.valueOf(...).intValue() to get a plain int before
        // mapping. For example, level 2 sets the bar to 75 and the text to "75%", and level 5
        // gives 99 and "99%".
        viewHolder.signalBar.setProgress(getSignalStrength(Integer.valueOf(wifiBean.level)

                .intValue()));
        viewHolder.strengthView.setText(getSignalStrength(Integer.valueOf(wifiBean.level)
                .intValue()) + "%");
    }

    /**
     * Maps a level to a percentage: 1 or less gives 50, 2 gives 75, 3 gives 90, and 4 or more
     * gives 99.
     */
    private int getSignalStrength(int level) {
        // A level of 0 or below also lands here, so no row ever shows less than 50.
        if (level <= 1) {
            return 50;
        }
        if (level == 2) {
            return 75;
        }
        if (level == 3) {
            return 90;
        }
        // The highest value returned is 99, so the text never reads 100%.
        return 99;
    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    /**
     * Static holder that looks up the four row views once per inflated layout, so binding only
     * fills in values.
     */
    public static class SignalViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;
        public ProgressBar signalBar;
        public TextView strengthView;

        public SignalViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_item_wifi_name);
            this.statusView = (TextView) itemView.findViewById(R.id.tv_item_wifi_status);
            this.signalBar = (ProgressBar) itemView.findViewById(R.id.stackedhorizontalprogressbar);
            this.strengthView = (TextView) itemView.findViewById(R.id.signal_strength);
        }
    }
}
