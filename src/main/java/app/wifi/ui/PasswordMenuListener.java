/*
 * Shows a popup menu for one saved-password row and acts on the chosen item. Copy puts the
 * password on the clipboard and shows a toast. Delete removes the matching row from the
 * show_password table and then from the adapter's list. The listener keeps the ssid, password and
 * position captured when the row was bound, and uses the context, database helper and list held in
 * the shared SavedPasswordAdapter.
 */
package app.wifi.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.zennora.password.show.wifi.master.R;

public class PasswordMenuListener implements View.OnClickListener {
    public final SavedPasswordAdapter adapter;
    public final String password;
    public final String ssid;
    public final int position;

    public PasswordMenuListener(SavedPasswordAdapter adapter, String password, String ssid, int position) {
        this.adapter = adapter;
        this.password = password;
        this.ssid = ssid;
        this.position = position;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // The menu is built from the menu resource, and the helper anchors it to the tapped view v
        // with icons forced visible.
        MenuBuilder popup = new MenuBuilder(adapter.context);
        MenuInflater inflater = new MenuInflater(adapter.context);
        inflater.inflate(R.menu.menu, popup);
        MenuPopupHelper menuHelper =
                new MenuPopupHelper(adapter.context, popup, v, false, com.karumi.dexter.R.attr.popupMenuStyle, 0);
        menuHelper.setForceShowIcon(true);
        popup.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_copy:
                        // An empty password copies nothing, but the item still returns true, so
                        // the tap counts as handled.
                        if (!password.isEmpty()) {
                            ClipboardManager clipboard =
                                    (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Password", password);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
                        }
                        return true;
                    case R.id.menu_delete:
                        SQLiteDatabase db = adapter.dbHelper.getReadableDatabase();
                        // Both ssid and password must match, so only rows with that exact pair are
                        // deleted; the values are bound as arguments, not joined into the SQL
                        // text.
                        db.execSQL("DELETE FROM show_password WHERE ssid=? AND paswword=?",
                                new Object[]{ssid, password});
                        db.close();
                        // The list entry is removed by the position stored at bind time, and the
                        // full refresh rebinds the rows so each one gets a new listener with its
                        // current position.
                        adapter.passwords.remove(position);
                        adapter.notifyDataSetChanged();
                        return true;
                    default:
                        // Ids not handled here return false, so the menu does not treat them as
                        // consumed.
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        // tryShow returns false when the popup cannot be anchored, and that case is turned into an
        // exception instead of being ignored.
        if (!menuHelper.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
