/*
 * Java proxy for the CLR result object that Interface.Sale returns. Its get/set pairs are native
 * calls on CLR properties, mostly strings, plus an int slot, a boolean flag and two nested CLR
 * objects. Deserialize builds an instance from a JSON string. The Serialize overloads turn an
 * instance back into JSON, optionally with a Newtonsoft.Json Formatting value.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class EcrRsp_Sale extends system.Object {
	/**
	 * Holds the CLR type given to InitJNI; typeof returns null before registration.
	 */
	private static system.Type staticType;
	
	/**
	 * Wraps an existing CLR object, such as the one returned by Interface.Sale.
	 */
	protected EcrRsp_Sale(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorEcrRsp_Sale0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public EcrRsp_Sale() {
		// Creates an empty CLR instance bound to this proxy; the zero handle passed to super is
		// replaced by the native constructor.
		super(null, 0);
		__ctorEcrRsp_Sale0(this);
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
	public native String getcardType();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setcardType(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getissuerName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setissuerName(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getserial();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setserial(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String gethostTid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void sethostTid(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String gethostMid();
	
	@ClrMethod("(LSystem/String;)V")
	public native void sethostMid(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String getinvoice();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setinvoice(String value);
	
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
	
	@ClrMethod("()LSystem/String;")
	public native String getclientName();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setclientName(String value);
	
	/**
	 * The amount is carried as a string in both directions, not as a number.
	 */
	@ClrMethod("()LSystem/String;")
	public native String getamt();
	
	@ClrMethod("(LSystem/String;)V")
	public native void setamt(String value);
	
	/**
	 * The boolean flag and the object from getdcc are separate properties; the flag is read on its
	 * own native call.
	 */
	@ClrMethod("()Z")
	public native boolean getisDCC();
	
	@ClrMethod("(Z)V")
	public native void setisDCC(boolean value);
	
	/**
	 * Typed as system.Object in Java, but the CLR signature requires an Interface+DccInfo, so only
	 * an object of that CLR type can be set.
	 */
	@ClrMethod("()LLorlaRex/Interface+DccInfo;")
	public native system.Object getdcc();
	
	@ClrMethod("(LLorlaRex/Interface+DccInfo;)V")
	public native void setdcc(system.Object value);
	
	@ClrMethod("()LLorlaRex/Interface+EmvInfo;")
	public native system.Object getemv();
	
	@ClrMethod("(LLorlaRex/Interface+EmvInfo;)V")
	public native void setemv(system.Object value);
	
	/**
	 * Static: the CLR side parses the JSON and returns a new proxy-wrapped instance.
	 */
	@ClrMethod("(LSystem/String;)LLorlaRex/Interface+EcrRsp_Sale;")
	public native static EcrRsp_Sale Deserialize(String json);
	
	@ClrMethod("()LSystem/String;")
	public native String Serialize();
	
	/**
	 * The formatting argument must be a Newtonsoft.Json Formatting value passed as system.Enum.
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
