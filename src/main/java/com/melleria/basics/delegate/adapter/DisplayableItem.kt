package com.melleria.basics.delegate.adapter

/**
 * 将Rv的 item 设置为独有一个接口 在后续开发中可以做标识区分哪些是
 * 更实用 AdapterDelegates 便利方程
 *
 * item 实例继承该类 可以将不同的item作为不同的类 判断方便
 *
 * */
interface DisplayableItem
