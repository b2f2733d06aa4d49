package org.garrotec.mvp.view;

import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * Views to be executed
 * <pre>
 *     需要执行的视图
 * </pre>
 */

public class ViewList {
    /**
     * attach and detach swap in a new set rather than edit this one. An invoke already looping
     * over the old set is unaffected when views are added or removed meanwhile.
     */
    private HashSet<Object> views = new HashSet<>();
    /**
     * whether already associated
     * <pre>
     *     是否已关联
     * </pre>
     */
    private boolean attached = false;

    public boolean isAttached() {
        return attached;
    }

    /**
     * the final views to be executed by the method of all
     * @return HashSet
     *     <pre>
     *         全部方法最终执行的视图
     *     </pre>
     */
    public HashSet<Object> getViews() {
        return views;
    }

    public void setViews(HashSet<Object> views) {
        this.views = views;
    }

    /**
     * add execution entities
     * <pre>
     *     添加执行实体
     * </pre>
     * @param view Execution entity<br>
     *             执行实体
     */
    public void attach(Object view){
        HashSet<Object> views = getViews();
        HashSet<Object> newViews = new HashSet<>(views);
        newViews.add(view);
        setViews(newViews);
        // Never reset to false, not even when detach empties the set. After the first attach,
        // calls go to this list and stop falling back to Mvp.
        attached = true;
    }

    /**
     * remove execution entities
     * <pre>
     *     移除执行实体
     * </pre>
     * @param view Execution entity<br>
     *             执行实体
     */
    public void detach(Object view){
        // Removal is by equals, so every view equal to the given one is dropped.
        HashSet<Object> newViews = new HashSet<>();
        for (Object other : getViews()) {
            if (!other.equals(view)) {
                newViews.add(other);
            }
        }
        setViews(newViews);
    }

    /**
     * Execute all execution entities
     * <pre>
     *     执行全部执行实体
     * </pre>
     * @param method Methods to be executed<br>
     *               需要执行的方法
     * @param args Method execution parameters<br>
     *             方法执行参数
     */
    public void invoke(Method method, Object... args){
        for(Object view : getViews()) {
            try {
                // getDeclaredMethod only sees methods declared on the view's own class with
                // exactly these parameter types. A view that only inherits the method is skipped
                // through NoSuchMethodException.
                view.getClass()
                        .getDeclaredMethod(method.getName(), method.getParameterTypes())
                        .invoke(view, args);
            }catch (NoSuchMethodException e){
                /**
                 * The executed view does not have the specified method, ignore the discard
                 * <pre>
                 *     执行的视图没有指定的方法，忽略掉
                 * </pre>
                 */
            } catch (Exception e) {
                // Other failures, including an exception thrown by the view method, are printed,
                // and the loop continues with the next view.
                e.printStackTrace();
            }
        }
    }
}
