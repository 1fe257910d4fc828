/*
 * Keeps the given ML Kit context and the object returned by zzss.zzb("common") in two private
 * final fields, set once during construction.
 */
package config;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

import com.google.mlkit.common.sdkinternal.MlKitContext;

// 配置持有者
public final class PrefsHolder {
    private final zzsh prefs;
    private final MlKitContext config;

    public PrefsHolder(MlKitContext config) {
        zzsh prefsName = zzss.zzb("common");
        this.config = config;
        this.prefs = prefsName;
    }
}
