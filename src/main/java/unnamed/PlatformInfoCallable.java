/*
 * Each call builds a new BuiltinObject named internal.platform, holding one member, getVersion,
 * which is itself a BuiltinObject. The shared INSTANCE holds no state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
    public static final PlatformInfoCallable INSTANCE = new PlatformInfoCallable();

    @Override
    public final Object call() {
        BuiltinObject platform = new BuiltinObject("internal.platform", (byte) 4);
        BuiltinObject subApi = new BuiltinObject("getVersion", (byte) 3);
        platform.members.put("getVersion", subApi);
        return platform;
    }
}
