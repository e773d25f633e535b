/*
 * Java proxy for the CLR result object that Interface.Void returns. Its property pairs are native
 * calls on the CLR instance: an int card slot and several strings. Deserialize and the two
 * Serialize overloads move an instance to and from JSON text, the second taking a Newtonsoft.Json
 * Formatting value.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class EcrRsp_Void extends system.Object {
	/**
	 * Set by InitJNI when the bridge registers the class; null before that.
	 */
	private static system.Type staticType;
	
	/**
	 * Wraps an existing CLR object by handle, as for the value returned from Interface.Void.
	 */
	protected EcrRsp_Void(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorEcrRsp_Void0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public EcrRsp_Void() {
		// Starts unbound with a zero handle; the native constructor then creates and attaches a
		// fresh CLR instance.
		super(null, 0);
		__ctorEcrRsp_Void0(this);
	}
	
	@ClrMethod("()I")
	public native int getcardSlot();
	
	@ClrMethod("(I)V")
	public native void setcardSlot(int value);
	
	@ClrMethod("()LSystem/String;")
	public native String getpan();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setpan(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getissuerName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setissuerName(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String gethostTid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void sethostTid(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String gethostMid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void sethostMid(String value);
	
	/**
	 * This class exposes the invoice as inv, while EcrRsp_Sale calls the same kind of field
	 * invoice.
	 */
	@ClrMethod("()LSystem/String;")
	public native String getinv();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setinv(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getbatchNum();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setbatchNum(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getrrn();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setrrn(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getauthCode();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setauthCode(String value);
	
	/**
	 * Static; returns a new proxy built from the parsed JSON.
	 */
	@ClrMethod("(LSystem/String;)LLorlaRex/Interface+EcrRsp_Void;")
	public native static EcrRsp_Void Deserialize(String json);
	
	@ClrMethod("()LSystem/String;")
	public native String Serialize();
	
	/**
	 * Formatting is a Newtonsoft.Json enum passed as system.Enum.
	 */
	@ClrMethod("(LNewtonsoft/Json/Formatting;)LSystem/String;")
	public native String Serialize(system.Enum formatting);
	
	public static Type typeof() {
		return staticType;
	}
	
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
