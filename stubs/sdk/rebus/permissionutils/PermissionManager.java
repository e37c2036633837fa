package rebus.permissionutils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the runtime-permission helper library: asks for permissions from a fragment and
 * hands the answer, sorted, to the request's callback.
 */
public final class PermissionManager {

    private static final HashMap<Integer, PermissionManager> REQUESTS = new HashMap<>();
    private static int nextRequestCode = 1;

    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private FullCallback callback;

    private PermissionManager() {
    }

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        for (PermissionEnum permission : permissions) {
            this.permissions.add(permission);
        }
        return this;
    }

    public PermissionManager callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask(Fragment fragment) {
        int requestCode = nextRequestCode++;
        REQUESTS.put(requestCode, this);
        String[] names = new String[permissions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = permissions.get(i).toString();
        }
        fragment.requestPermissions(names, requestCode);
    }

    /**
     * Call from the fragment's onRequestPermissionsResult.
     */
    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager request = REQUESTS.remove(requestCode);
        if (request == null || request.callback == null) {
            return;
        }
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (grantResults[i] == 0) {
                granted.add(permission);
            } else if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        request.callback.result(granted, denied, deniedForever, request.permissions);
    }
}
