package rebus.permissionutils;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission helper library: hears the answer to a request.
 */
public interface FullCallback {

    void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                ArrayList<PermissionEnum> deniedForever, ArrayList<PermissionEnum> asked);
}
