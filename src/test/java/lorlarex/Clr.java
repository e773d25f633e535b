package lorlarex;

import net.sf.jni4net.Bridge;

/** Starts the bridge once and makes the CLR values that the tests hand to the proxies. */
final class Clr {
	private static boolean started;

	static synchronized void start() throws Exception {
		if (!started) {
			Bridge.init();
			Bridge.LoadAndRegisterAssemblyByName("LorlaRex.j4n");
			started = true;
		}
	}

	static system.Enum enumValue(String type, String name) {
		return (system.Enum) system.Enum.Parse(system.Type.GetType(type), name);
	}

	/** A CLR System.IO.StringWriter; its toString() is the text written to it. */
	static system.Object stringWriter() {
		return system.Type.GetType("System.IO.StringWriter").GetConstructor(new system.Type[0]).Invoke(new system.Object[0]);
	}

	/** A CLR delegate of the named type that writes its text to a stringWriter(). */
	static system.MulticastDelegate writeTo(String delegateType, system.Object writer) {
		return (system.MulticastDelegate) system.Delegate.CreateDelegate(system.Type.GetType(delegateType), writer, "Write");
	}
}
