// Stand-in for Minecraft 1.21.1's DataProvider: writes its files when run.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    void run() throws IOException;
}
