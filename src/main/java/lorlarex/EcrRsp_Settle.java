/*
 * Java proxy for the CLR result object returned by Interface.Settle. It has no property accessors
 * of its own and is read through Serialize, or built from JSON with Deserialize.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class EcrRsp_Settle extends system.Object {
	private static system.Type staticType;
	
	protected EcrRsp_Settle(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("()V")
	private native static void __ctorEcrRsp_Settle0(IClrProxy thiz);
	
	@ClrConstructor("()V")
	public EcrRsp_Settle() {
		super(null, 0);
		__ctorEcrRsp_Settle0(this);
	}
	
	/**
	 * Static; the CLR side parses the JSON text into a new instance.
	 */
	@ClrMethod("(LSystem/String;)LLorlaRex/Interface+EcrRsp_Settle;")
	public native static EcrRsp_Settle Deserialize(String json);
	
	@ClrMethod("()LSystem/String;")
	public native String Serialize();
	
	@ClrMethod("(LNewtonsoft/Json/Formatting;)LSystem/String;")
	public native String Serialize(system.Enum formatting);
	
	public static Type typeof() {
		return staticType;
	}
	
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
