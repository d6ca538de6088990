/*
 * Keeps handler sets keyed by string and installs one on a LayoutView through attach. register
 * builds each set from a map of handler class to instance, and lookup reads one handler back by
 * key and class. Every stored set must have a path calculator and a bend handler, which
 * defaultHandlers supplies. A separate default set, never put in the map, is reached only through
 * getDefaults.
 */
package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named handler sets; LayoutView holds its one instance.
 */
public final class ConfigRegistry {

	/**
	 * Only the bend handler and path calculator are set, in the constructor; every other field
	 * stays null.
	 */
	private final HandlerSet defaultSettings = new HandlerSet( "DEFAULT" );
	Map handlers;
	Set handlerKeys;

	ConfigRegistry() {
		defaultSettings.bendHandler = new DefaultBendHandler();
		defaultSettings.pathCalculator = new DefaultPathCalculator();

		handlers = new HashMap();
		// A read-only live view of the map's keys, so it reflects later register and unregister
		// calls without being rebuilt.
		handlerKeys = Collections.unmodifiableSet( handlers.keySet() );
	}

	/**
	 * Returns a new mutable map on each call, so callers can add entries before passing it to
	 * register; as returned it already passes register's two checks.
	 */
	public Map defaultHandlers() {
		final Map map = new HashMap();
		map.put( BendHandler.class, new DefaultBendHandler() );
		map.put( PathCalculator.class, new DefaultPathCalculator() );
		return map;
	}

	/**
	 * Entries absent from the map leave their field null. Both checks run before put, so a
	 * rejected map leaves any set already under that key in place, while an accepted one replaces
	 * it. A value of the wrong type fails its cast with ClassCastException.
	 */
	public void register( String key, Map handlerMap ) {
		final HandlerSet handlerSet = new HandlerSet( key );
		handlerSet.nodeHandler = 
			( NodeHandler ) handlerMap.get( NodeHandler.class );
		handlerSet.portHandler = ( PortHandler ) handlerMap.get( PortHandler.class );
		handlerSet.selectionHandler = ( SelectionHandler) handlerMap.get( SelectionHandler.class );
		handlerSet.labelHandler = (LabelHandler  ) handlerMap.get( LabelHandler.class);
		handlerSet.resizeHandler = (ResizeHandler) handlerMap.get( ResizeHandler.class);
		handlerSet.pathCalculator = ( PathCalculator) handlerMap.get( PathCalculator.class );
		handlerSet.hitTester = (HitTester) handlerMap.get( HitTester.class);
		handlerSet.paintHandler = ( PaintHandler) handlerMap.get( PaintHandler.class );
		handlerSet.serializer = (Serializer) handlerMap.get( Serializer.class );
		handlerSet.arrowHandler = (ArrowHandler) handlerMap.get( ArrowHandler.class);
		handlerSet.bendHandler = (BendHandler) handlerMap.get(BendHandler.class);
		handlerSet.gridHandler = (GridHandler) handlerMap.get(GridHandler.class);
		handlerSet.groupHandler = (GroupHandler) handlerMap.get( GroupHandler.class );
		handlerSet.installHandler = (InstallHandler) handlerMap.get( InstallHandler.class );
		handlerSet.cursorHandler = (CursorHandler) handlerMap.get( CursorHandler.class );
		handlerSet.clipboardHandler = (ClipboardHandler) handlerMap.get( ClipboardHandler.class );

		if( handlerSet.pathCalculator == null ) {
			throw new IllegalArgumentException( "Need PathCalculator instance!" );
		}
		if( handlerSet.bendHandler == null ) {
			throw new IllegalArgumentException( "Need BendHandler instance!" );
		}
		handlers.put( key, handlerSet );
	}

	/**
	 * Types are compared with ==, so only the exact classes listed match; a subtype, an unknown
	 * key or an unset handler all give null.
	 */
	public Object lookup( String key, Class type ) {
		final HandlerSet handlerSet = ( HandlerSet ) handlers.get( key );
		if( handlerSet == null ) {
			return null;
		}
		if( type == NodeHandler.class ) {
			return handlerSet.nodeHandler;
		}
		if( type == PortHandler.class ) {
			return handlerSet.portHandler;
		}
		if( type == SelectionHandler.class ) {
			return handlerSet.selectionHandler;
		}
		if( type == LabelHandler.class ) {
			return handlerSet.labelHandler;
		}
		if( type == ResizeHandler.class ) {
			return handlerSet.resizeHandler;
		}
		if( type == PathCalculator.class ) {
			return handlerSet.pathCalculator;
		}
		if( type == HitTester.class ) {
			return handlerSet.hitTester;
		}
		if( type == PaintHandler.class ) {
			return handlerSet.paintHandler;
		}
		if( type == Serializer.class ) {
			return handlerSet.serializer;
		}
		if( type == ArrowHandler.class ) {
			return handlerSet.arrowHandler;
		}
		if( type == BendHandler.class ) {
			return handlerSet.bendHandler;
		}
		if( type == GridHandler.class ) {
			return handlerSet.gridHandler;
		}
		if( type == GroupHandler.class ) {
			return handlerSet.groupHandler;
		}
		if( type == InstallHandler.class ) {
			return handlerSet.installHandler;
		}
		if( type == CursorHandler.class ) {
			return handlerSet.cursorHandler;
		}
		if( type == ClipboardHandler.class ) {
			return handlerSet.clipboardHandler;
		}
		return null;
	}

	HandlerSet getDefaults() {
		return defaultSettings;
	}

	public void attach( LayoutView g, String key ) {
		final HandlerSet handlerSet = ( HandlerSet ) handlers.get( key );
		if( handlerSet == null ) {
			throw new IllegalArgumentException();
		}
		// Compares by identity: attaching the set already in use does nothing, but re-registering
		// that key makes a new set, which attach installs again.
		if( LayoutView.settingsOf(g) != handlerSet) {
			LayoutView.setSettings(g, handlerSet);
			if( LayoutView.settingsOf(g).installHandler != null ) {
				LayoutView.settingsOf(g).installHandler.install(g);
			}
			g.refresh();
		}
	}
	
	public Set getHandlerKeys() {
		return handlerKeys;
	}
	
	/**
	 * Views already attached keep the removed set, since attach stored the object itself.
	 */
	public void unregister(String key) {
		handlers.remove(key);
	}

}
