/*
 * Walks the controller's class hierarchy and fills each @Request field with a new object of the
 * field's declared type. Objects that are AppBaseRestUsageV2 are bound to the controller before
 * the field is set.
 */
package com.cydafen.stagebao.network;

import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.task.IUIController;

import java.lang.reflect.Field;

/**
 * Fills every @Request field of a controller (its class and the app's superclasses) with a new
 * instance of the field's type, bound to that controller.
 */
public class NetWorkInject {

    public static void init(IUIController controller) {
        // The walk stops at the first class outside com.cydafen.stagebao., so framework
        // superclasses are never scanned.
        for (Class<?> cls = controller.getClass();
             cls != null && cls.getName().startsWith("com.cydafen.stagebao.");
             cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Request.class)) {
                    continue;
                }
                try {
                    // The field type itself must have a reachable no-argument constructor; an
                    // interface or abstract type fails here, and any failure is rethrown naming
                    // the field.
                    Object usage = field.getType().getDeclaredConstructor().newInstance();
                    if (usage instanceof AppBaseRestUsageV2) {
                        ((AppBaseRestUsageV2) usage).setUIController(controller);
                    }
                    field.setAccessible(true);
                    field.set(controller, usage);
                } catch (Exception e) {
                    throw new RuntimeException("@Request " + field, e);
                }
            }
        }
    }
}
