/*
 * Keeps one shared presenter per class simple name. It creates the presenter by reflection on the
 * first request and hands back the same object afterwards, until destroy removes the entry.
 */
package com.zalrefen.http;

import java.util.HashMap;

public class PresenterFactory {
    private static HashMap<String, Presenter> presenterMap = new HashMap<>();

    /**
     * 根据类名创建对象，类名作为key存储到Map中
     */
    public static <T extends Presenter> T createPresenter(Class<T> clazz) {
        Presenter presenter = null;
        String simpleName = clazz.getSimpleName();
        // 如果集合中有该对象就从集合中取，没有就反射创建新对象
        if (presenterMap.containsKey(simpleName)) {
            presenter = presenterMap.get(simpleName);
        } else {
            try {
                // Needs an accessible no-argument constructor; if creation fails, nothing is
                // stored and null is returned.
                presenter = clazz.newInstance();
                presenterMap.put(simpleName, presenter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clazz.cast(presenter);
    }

    public static void destroy(Object activity) {
        if (activity != null) {
            // Only the entry whose key equals this object's simple class name is removed.
            String simpleName = activity.getClass().getSimpleName();
            if (presenterMap.containsKey(simpleName)) {
                presenterMap.remove(simpleName);
            }
        }
    }
}
