// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method) {}
	private final List<Handler> handlers = new ArrayList<>();
	private final Map<String, Permission> permissions = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Handler(listener, method));
	}

	/**
	 * A throwing handler ends dispatch and reaches the caller; Bukkit logs it and runs the rest.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Handler handler : handlers)
			if (handler.method().getParameterTypes()[0].isInstance(event))
				handler.method().invoke(handler.listener(), event);
	}

	public void addPermission(Permission permission) { permissions.put(permission.getName(), permission); }
	public Permission getPermission(String name) { return permissions.get(name); }
}
