// Stand-in for Minecraft 1.21.1's VertexConsumerProvider, with a recording provider the host hands the renderers.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Records the vertices each render layer gets: the transformed position, texture coordinates and alpha. */
    final class Recorder implements class_4597 {
        /**
         * Vertices by layer in the order layers are first asked for; asking for a layer again
         * appends to the same list.
         */
        public final Map<class_1921, List<Vertex>> layers = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            List<Vertex> vertices = layers.computeIfAbsent(layer, l -> new ArrayList<>());
            return new class_4588() {
                private Vertex last;

                @Override
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    last = new Vertex(matrix.transformPosition(new Vector3f(x, y, z)));
                    vertices.add(last);
                    return this;
                }

                @Override
                public class_4588 method_1336(int red, int green, int blue, int alpha) {
                    last.alpha = alpha;
                    return this;
                }

                @Override
                public class_4588 method_22913(float u, float v) {
                    last.u = u;
                    last.v = v;
                    return this;
                }

                // Overlay, light and normal are taken and ignored, so the recorded vertices carry
                // none of them.
                @Override
                public class_4588 method_22922(int overlay) {
                    return this;
                }

                @Override
                public class_4588 method_60803(int light) {
                    return this;
                }

                @Override
                public class_4588 method_22914(float x, float y, float z) {
                    return this;
                }
            };
        }

        public static final class Vertex {
            public final Vector3f pos;
            public float u;
            public float v;
            public int alpha;

            Vertex(Vector3f pos) {
                this.pos = pos;
            }
        }
    }
}
