package app.wifi.ui2;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

import java.util.Objects;

public class ResolutionCallback implements t1.f_2 {
    public final KeyFinder_Information_Wifi owner;

    public ResolutionCallback(KeyFinder_Information_Wifi wifiInfoActivity) {
        this.owner = wifiInfoActivity;
    }

    @Override
    public void a(t1.e_2 result) {
        Status status = ((i2.c_2) result).a;
        int i = status.b;
        // Only status.b equal to 6 that carries a pending intent starts the resolution. Every
        // other status is dropped without any log.
        if (i == 6) {
            try {
                PendingIntent pendingIntent = status.d_4;
                if (pendingIntent != null) {
                    Objects.requireNonNull(pendingIntent, "null reference");
                    // The outcome goes to the owner's onActivityResult with request code 1212, so
                    // that handler has to check for the same number.
                    this.owner.startIntentSenderForResult(pendingIntent.getIntentSender(), 1212, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
