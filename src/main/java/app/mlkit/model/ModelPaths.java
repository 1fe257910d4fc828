package app.mlkit.model;

import r3.i_2;

public class ModelPaths {
    private static final i_2 logger = new i_2("ModelFileHelper", "");
    public static final String translateModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"translate"});
    public static final String customModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"custom"});
    static final String baseModelDir = String.format("com.google.mlkit.%s.models", new Object[]{"base"});
    private final s5.i_2 client;

    public ModelPaths(s5.i_2 client2) {
        this.client = client2;
    }
}
