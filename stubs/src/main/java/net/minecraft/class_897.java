// Stand-in for Minecraft's EntityRenderer: gives the texture and whether the name label shows.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract class_2960 method_3931(T entity);

    public boolean method_3921(T entity) { return entity.method_5807() && entity.method_16914(); }
}
