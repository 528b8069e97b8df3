// Stand-in for Mojang's logging, on slf4j.
package com.mojang.logging;

import org.slf4j.*;

public class LogUtils {
    public static Logger getLogger() { return LoggerFactory.getLogger("Minecraft"); }
}
