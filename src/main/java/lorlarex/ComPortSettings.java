/*
 * Java proxy for a CLR object holding serial-port settings, bridged through jni4net. Each getter
 * and setter is a native call into the CLR instance, so Java keeps no copy of the values. Parity,
 * stop bits and handshake are passed as system.Enum because their CLR types are nested enums of
 * the CLR class.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class ComPortSettings extends system.Object {
	/**
	 * Set only by InitJNI when the bridge registers this class, so typeof returns null before
	 * then.
	 */
	private static system.Type staticType;
	
	/**
	 * Wraps a CLR object that already exists, identified by its handle, such as one the bridge
	 * returns to Java.
	 */
	protected ComPortSettings(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorComPortSettings0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public ComPortSettings() {
		// The proxy starts with no CLR object (null env, handle 0). The native constructor then
		// creates the CLR instance and binds it to this proxy.
		super(null, 0);
		__ctorComPortSettings0(this);
	}
	
	@ClrMethod("()LSystem/String;")
	public native String getComPortName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setComPortName(String value);
	
	@ClrMethod("()I")
	public native int getBaudRate();
	
	@ClrMethod("(I)V")
	public native void setBaudRate(int value);
	
	@ClrMethod("()LLorlaRex/ComPortSettings+ComParity;")
	public native system.Enum getParity();
	
	@ClrMethod("(LLorlaRex/ComPortSettings+ComParity;)V")
	public native void setParity(system.Enum value);
	
	@ClrMethod("()I")
	public native int getDataBits();
	
	@ClrMethod("(I)V")
	public native void setDataBits(int value);
	
	@ClrMethod("()LLorlaRex/ComPortSettings+ComStopBits;")
	public native system.Enum getStopBits();
	
	@ClrMethod("(LLorlaRex/ComPortSettings+ComStopBits;)V")
	public native void setStopBits(system.Enum value);
	
	@ClrMethod("()LLorlaRex/ComPortSettings+ComHandshake;")
	public native system.Enum getHandshake();
	
	@ClrMethod("(LLorlaRex/ComPortSettings+ComHandshake;)V")
	public native void setHandshake(system.Enum value);
	
	public static Type typeof() {
		return staticType;
	}
	
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
