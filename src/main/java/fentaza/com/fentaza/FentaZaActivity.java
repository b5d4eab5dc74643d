/*
 * Unity player activity that starts CluifyManager once every permission in request 2407 comes back
 * granted, then passes each permission result on to the parent activity.
 */
package fentaza.com.fentaza;

import android.content.pm.PackageManager;
import android.util.Log;

import com.cluify.android.CluifyManager;
import com.unity3d.player.UnityPlayerActivity;

public class FentaZaActivity extends UnityPlayerActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = false;
        // Results for other request codes skip the check.
        if (requestCode == 2407) {
            Log.e("cluify", "permission");
            // An empty grantResults array, as from a cancelled request, leaves allGranted false.
            allGranted = grantResults.length > 0;
            // One denied result clears the flag and ends the scan.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                CluifyManager.start(this);
                Log.e("cluify", "all granted");
            }
        }
        // Runs for every request code, so UnityPlayerActivity still receives each result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
