/*
 * A static, mutable set shared by every caller in the process. Whatever one caller adds stays
 * until someone clears it.
 */
package app.ads.sdk.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Canonical paths at which AdUtils.createDirectoryDeep stops its walk upward. Empty until a caller
 * adds one.
 */
public final class PathWhitelist {
    public static final Set<String> paths = new HashSet<>();

    private PathWhitelist() {
    }
}
