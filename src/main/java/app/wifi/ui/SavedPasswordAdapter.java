/*
 * Binds a list of saved Wi-Fi entries to rows showing the network name and password, each with a
 * menu button wired to a PasswordMenuListener. The adapter owns the list and a PasswordDbHelper
 * created from the same context. The listener reads both through the public fields, deleting an
 * entry from the database and then from this list before asking for a refresh.
 */
package app.wifi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.R;

import java.util.ArrayList;

import database.PasswordDbHelper;
import models.PasswordBean;

public class SavedPasswordAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PasswordBean> passwords;
    public PasswordDbHelper dbHelper;

    public SavedPasswordAdapter(Context context, ArrayList<PasswordBean> passwordBeans) {
        this.context = context;
        this.passwords = passwordBeans;
        dbHelper = new PasswordDbHelper(context);
    }

    @Override
    public int getItemCount() {
        return passwords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so every row uses the same layout and holder, and the cast in
        // onBindViewHolder always succeeds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PasswordViewHolder viewHolder = (PasswordViewHolder) holder;
        String ssid = passwords.get(position).ssid;
        final String password = passwords.get(position).password;
        viewHolder.nameView.setText(ssid);
        viewHolder.passwordView.setText(password);
        // A new listener is made on each bind with the position at that moment; after a removal,
        // notifyDataSetChanged rebinds the rows, so the stored positions match the list again.
        viewHolder.menuButton.setOnClickListener(new PasswordMenuListener(SavedPasswordAdapter.this, password, ssid, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_show_password, parent, false);
        return new PasswordViewHolder(itemView);
    }

    /**
     * Looks up the three views by id once for each inflated row, so binding only sets text and
     * listeners.
     */
    public class PasswordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView passwordView;
        public ImageView menuButton;

        public PasswordViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.wifi_name);
            this.passwordView = itemView.findViewById(R.id.wifi_password);
            this.menuButton = itemView.findViewById(R.id.menu);
        }
    }
}
