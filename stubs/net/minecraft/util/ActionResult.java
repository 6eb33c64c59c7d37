// Stand-in for Minecraft's ActionResult: a result type with the object it concerns; plain behaviour.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType result;
    private final T object;
    public ActionResult(ActionResultType result, T object) { this.result = result; this.object = object; }
    public ActionResultType func_188397_a() { return result; }
    public static <T> ActionResult<T> func_226248_a_(T o) { return new ActionResult<>(ActionResultType.SUCCESS, o); }
    public static <T> ActionResult<T> func_226251_d_(T o) { return new ActionResult<>(ActionResultType.FAIL, o); }
    public static <T> ActionResult<T> pass(T o) { return new ActionResult<>(ActionResultType.PASS, o); } // host
}
