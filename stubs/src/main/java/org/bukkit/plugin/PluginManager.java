// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Calls each @EventHandler whose parameter fits the event, in registration order. */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> methods = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Takes only public methods and ignores the plugin argument; the real server also finds
		// non-public handlers and refuses a disabled plugin.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				listeners.add(listener);
				methods.add(m);
			}
		}
	}

	public void callEvent(Event event) {
		for (int i = 0; i < methods.size(); i++) {
			if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					methods.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					Logger.getLogger("").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
							+ listeners.get(i).getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
