/*
 * Java proxy for a CLR printer configuration passed to Interface's constructors. Its two int
 * properties are native calls into the CLR instance, and Java stores neither value.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class PrinterConfig extends system.Object {
	private static system.Type staticType;
	
	protected PrinterConfig(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorPrinterConfig0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public PrinterConfig() {
		// Creates the CLR instance natively after the superclass is built with a zero handle.
		super(null, 0);
		__ctorPrinterConfig0(this);
	}
	
	@ClrMethod("()I")
	public native int getWidth();
	
	@ClrMethod("(I)V")
	public native void setWidth(int value);
	
	@ClrMethod("()I")
	public native int getprintPosReceipt();
	
	@ClrMethod("(I)V")
	public native void setprintPosReceipt(int value);
	
	public static Type typeof() {
		return staticType;
	}
	
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
