// Stand-in for Minecraft's BipedEntityRenderer, with the LivingEntityRenderer and MobEntityRenderer calls it inherits.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_909<T extends class_1308, M extends class_572<T>> extends class_897<T> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M method_4038() { return model; }

    /**
     * Features are only stored and never rendered; Minecraft draws them after the model.
     */
    protected final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    @Override
    public boolean method_3921(T entity) { return method_4071(entity); }

    protected boolean method_4071(T entity) { return super.method_3921(entity); }
}
