// Stand-in for Minecraft 1.21.1's Resource: where a resource was found.
package net.minecraft;

import java.net.URL;

public record class_3298(URL url) {
}
