package rebus.permissionutils;

/**
 * Stand-in for the runtime-permission helper library (rebus permission-utils), which no registry
 * serves: a permission of the manifest.
 */
public final class PermissionEnum {

    private final String permission;

    private PermissionEnum(String permission) {
        this.permission = permission;
    }

    public static PermissionEnum fromManifestPermission(String permission) {
        return new PermissionEnum(permission);
    }

    public String toString() {
        return permission;
    }
}
