// Stand-in for the RxHttp library (rxhttp.wrapper.parse.TypeParser): a parser that knows the type it
// reads, given or taken from the subclass's type argument.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {

    protected val types: Array<Type>

    /**
     * The type comes from the type argument the subclass gives, as in `object : ResponseParse<Foo>() {}`.
     */
    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    protected constructor(type: Type) {
        types = arrayOf(type)
    }
}
