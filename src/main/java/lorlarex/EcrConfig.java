/*
 * Java proxy for a CLR object holding the string settings that Interface takes in its constructor
 * or in SetEcrConfig. Every accessor is a native call that reads or writes a CLR property, so a
 * value set here is seen by any Interface holding the same CLR object. Construct it, set the
 * strings, then pass it on.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class EcrConfig extends system.Object {
	/**
	 * Filled by InitJNI at bridge registration; until then typeof returns null.
	 */
	private static system.Type staticType;
	
	/**
	 * Used to wrap an existing CLR instance by handle, not to create a new one.
	 */
	protected EcrConfig(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorEcrConfig0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public EcrConfig() {
		// The superclass is built with no environment and a zero handle. __ctorEcrConfig0 must run
		// next to create and attach the CLR object.
		super(null, 0);
		__ctorEcrConfig0(this);
	}
	
	@ClrMethod("()LSystem/String;")
	public native String getTid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setTid(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getMid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setMid(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getMerchantSecureKey();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setMerchantSecureKey(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getEcrCurrencyCode();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setEcrCurrencyCode(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getEcrTillerUserName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setEcrTillerUserName(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getEcrTillerFullName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setEcrTillerFullName(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getEcrStationName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setEcrStationName(String value);
	
	public static Type typeof() {
		return staticType;
	}
	
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
