// Stand-in for Minecraft 1.21.1's RaycastContext: the segment a ray walks.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;

    /**
     * Shape type, fluid handling and entity are dropped, unlike Minecraft, which uses them to
     * decide what the ray hits.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public class_243 getStart() {
        return start;
    }

    public class_243 getEnd() {
        return end;
    }

    public enum class_3960 {
        field_23142
    }

    public enum class_242 {
        field_1348
    }
}
