/*
 * Wraps an InteriorPostParam in the form-parameter builder and exposes its null-filtering switch
 * as a chainable setter.
 */
package rxhttp.wrapper.param;

import com.melleria.interior.config.InteriorPostParam;

public class RxHttpInteriorPostParam extends RxHttpFormParam {
    /**
     * The setter's cast expects the param field to hold the InteriorPostParam given here.
     */
    RxHttpInteriorPostParam(InteriorPostParam param) {
        super(param);
    }

    /**
     * 是否过滤null值
     */
    public final RxHttpInteriorPostParam setFilterNull(boolean isFilterNull) {
        ((InteriorPostParam) param).setFilterNull(isFilterNull);
        // Returning this keeps calls chainable.
        return this;
    }
}
