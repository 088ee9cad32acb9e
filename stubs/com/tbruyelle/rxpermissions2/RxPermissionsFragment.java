// Stand-in for RxPermissions (not served): the headless fragment that asks for permissions and
// hands each answer back to its waiting request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    interface Result {
        void onResult(boolean granted);
    }

    private final SparseArray<Result> pending = new SparseArray<>();
    private int nextCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Result result) {
        // Each request gets its own code here (1, 2, … wrapping after 255), whereas rxpermissions2
        // sends every request with one fixed code.
        int code = nextCode++ & 0xff;
        pending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Result result = pending.get(requestCode);
        pending.remove(requestCode);
        if (result == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        result.onResult(granted);
    }
}
