// Stand-in for Minecraft: loggers.
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {
    public static Logger getLogger() {
        // Fixed name here, whereas Minecraft names the logger after the calling class.
        return LoggerFactory.getLogger("letitwalk_remote");
    }
}
