/*
 * Builds three model directory names from one format pattern, for the translate, custom and base
 * kinds, and keeps the MlKitContext passed to the constructor. The logger carries the tag
 * "ModelFileHelper".
 */
package app.mlkit.model;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ModelPaths {
    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");
    /**
     * For example, "translate" fills the %s and gives "com.google.mlkit.translate.models".
     */
    public static final String translateModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"translate"});
    public static final String customModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"custom"});
    static final String baseModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"base"});
    private final MlKitContext client;

    public ModelPaths(MlKitContext client2) {
        this.client = client2;
    }
}
