package com.melleria.basics.delegate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 着重区分了DifferViewBinding(开发者管理更新数据，除了变更刷新) 和ViewBinding （便利扩展 几乎可以满足所有场景）
 * @param viewBinding 可以决定该适配器产生的子项产生的view 绑定
 * @param on 决定使用的是那个子适配器 默认按子项是否为 L 类型判断
 * @param layoutInflater 生成根布局 全部继承泛型 ViewBinding 初始化 传递参数 uL（子项layoutInflater即LayoutInflater） uV（父view 一般是该子项的parent即ViewGroup）
 * @param spanSizeOne 配置布局中的子项的跨度影响 设置为false 则为全布局中占满跨度一个item 设置为true 则由开发者自己定义管理跨度
 * 该属性决定 需覆盖类 AdapterDelegate 内的 spanSize 函数决定布局多样性
 * @see AdapterDelegate.spanSize
 * @param onBindingViewHolder 继承泛型 传递参数 l （处理数据）position（子项位置）l_binding 子项的实例化
 * @param isRecyclable 传递给 holder.setIsRecyclable 决定子项视图是否可回收
 * */
inline fun <reified L : DisplayableItem, V : ViewBinding> adapterDelegateViewBinding(
    noinline viewBinding: (uL: LayoutInflater, uV: ViewGroup) -> V,
    noinline on: (item: DisplayableItem, items: List<DisplayableItem>, position: Int) -> Boolean = { item, _, _ -> item is L } ,
    noinline layoutInflater: (uV: ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) },
    spanSizeOne: Boolean = false,
    isRecyclable: Boolean = true,
    noinline onBindingViewHolder: (l: L, position: Int, l_binding: V) -> Unit,
): AdapterDelegate<List<DisplayableItem>> {
    // Builds a delegate whose bind callback gets no payloads, so every bind is a full rebind.
    // The bind callback comes last in this function, so callers can pass it as a trailing lambda.
    return ViewBindingListAdapterDelegate(
        viewBinding,
        on,
        layoutInflater,
        spanSizeOne,
        onBindingViewHolder,
        isRecyclable = isRecyclable
    )
}

/**
 * Same as adapterDelegateViewBinding, except the bind callback also receives the payload list. The
 * default `on` picks items by `item is L`, which needs reified L and so an inline function.
 */
inline fun <reified L : DisplayableItem, V : ViewBinding> adapterDelegateDifferViewBinding(
    noinline viewBinding: (uL: LayoutInflater, uV: ViewGroup) -> V,
    noinline on: (item: DisplayableItem, items: List<DisplayableItem>, position: Int) -> Boolean = { item, _, _ -> item is L } ,
    noinline layoutInflater: (uV: ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) },
    spanSizeOne: Boolean = false,
    isRecyclable: Boolean = true,
    noinline onBindingViewHolder: (l: L, position: Int, l_binding: V, padding: List<Any?>) -> Unit,
): AdapterDelegate<List<DisplayableItem>> {
    // If a custom `on` accepts items that are not L, binding them throws ClassCastException.
    return ViewBindingListDifferAdapterDelegate(
        viewBinding,
        on,
        layoutInflater,
        spanSizeOne,
        onBindingViewHolder,
        isRecyclable = isRecyclable
    )
}
