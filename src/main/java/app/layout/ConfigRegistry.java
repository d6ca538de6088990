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
	 * The default set holds only a bend handler and a path calculator; all other handlers stay
	 * null.
	 */
	private final HandlerSet defaultSettings = new HandlerSet( "DEFAULT" );
	Map handlers;
	Set handlerKeys;

	ConfigRegistry() {
		defaultSettings.bendHandler = new DefaultBendHandler();
		defaultSettings.pathCalculator = new DefaultPathCalculator();

		handlers = new HashMap();
		// A live read-only view of the keys, so it reflects later register and unregister calls.
		handlerKeys = Collections.unmodifiableSet( handlers.keySet() );
	}

	public Map defaultHandlers() {
		// Returns a fresh map with new instances on every call; it holds the two entries register
		// requires.
		final Map map = new HashMap();
		map.put( BendHandler.class, new DefaultBendHandler() );
		map.put( PathCalculator.class, new DefaultPathCalculator() );
		return map;
	}

	public void register( String key, Map handlerMap ) {
		final HandlerSet fences = new HandlerSet( key );
		// Handler types missing from the map stay null, and lookup returns null for them.
		fences.nodeHandler = 
			( NodeHandler ) handlerMap.get( NodeHandler.class );
		fences.portHandler = ( PortHandler ) handlerMap.get( PortHandler.class );
		fences.selectionHandler = ( SelectionHandler) handlerMap.get( SelectionHandler.class );
		fences.labelHandler = (LabelHandler  ) handlerMap.get( LabelHandler.class);
		fences.resizeHandler = (ResizeHandler) handlerMap.get( ResizeHandler.class);
		fences.pathCalculator = ( PathCalculator) handlerMap.get( PathCalculator.class );
		fences.hitTester = (HitTester) handlerMap.get( HitTester.class);
		fences.paintHandler = ( PaintHandler) handlerMap.get( PaintHandler.class );
		fences.serializer = (Serializer) handlerMap.get( Serializer.class );
		fences.arrowHandler = (ArrowHandler) handlerMap.get( ArrowHandler.class);
		fences.bendHandler = (BendHandler) handlerMap.get(BendHandler.class);
		fences.gridHandler = (GridHandler) handlerMap.get(GridHandler.class);
		fences.groupHandler = (GroupHandler) handlerMap.get( GroupHandler.class );
		fences.installHandler = (InstallHandler) handlerMap.get( InstallHandler.class );
		fences.cursorHandler = (CursorHandler) handlerMap.get( CursorHandler.class );
		fences.clipboardHandler = (ClipboardHandler) handlerMap.get( ClipboardHandler.class );

		// The checks run before storing, so a failed register leaves any earlier set under the key
		// in place.
		if( fences.pathCalculator == null ) {
			throw new IllegalArgumentException( "Need PathCalculator instance!" );
		}
		if( fences.bendHandler == null ) {
			throw new IllegalArgumentException( "Need BendHandler instance!" );
		}
		// Registering an existing key replaces its set.
		handlers.put( key, fences );
	}

	public Object lookup( String key, Class type ) {
		// An unknown key and an unlisted type both give null.
		final HandlerSet fences = ( HandlerSet ) handlers.get( key );
		if( fences == null ) {
			return null;
		}
		if( type == NodeHandler.class ) {
			return fences.nodeHandler;
		}
		if( type == PortHandler.class ) {
			return fences.portHandler;
		}
		if( type == SelectionHandler.class ) {
			return fences.selectionHandler;
		}
		if( type == LabelHandler.class ) {
			return fences.labelHandler;
		}
		if( type == ResizeHandler.class ) {
			return fences.resizeHandler;
		}
		if( type == PathCalculator.class ) {
			return fences.pathCalculator;
		}
		if( type == HitTester.class ) {
			return fences.hitTester;
		}
		if( type == PaintHandler.class ) {
			return fences.paintHandler;
		}
		if( type == Serializer.class ) {
			return fences.serializer;
		}
		if( type == ArrowHandler.class ) {
			return fences.arrowHandler;
		}
		if( type == BendHandler.class ) {
			return fences.bendHandler;
		}
		if( type == GridHandler.class ) {
			return fences.gridHandler;
		}
		if( type == GroupHandler.class ) {
			return fences.groupHandler;
		}
		if( type == InstallHandler.class ) {
			return fences.installHandler;
		}
		if( type == CursorHandler.class ) {
			return fences.cursorHandler;
		}
		if( type == ClipboardHandler.class ) {
			return fences.clipboardHandler;
		}
		return null;
	}

	HandlerSet getDefaults() {
		return defaultSettings;
	}

	public void attach( LayoutView g, String key ) {
		final HandlerSet fences = ( HandlerSet ) handlers.get( key );
		// Unlike lookup, an unknown key is an error here.
		if( fences == null ) {
			throw new IllegalArgumentException();
		}
		// Attaching the set already in use does nothing: no install call and no refresh.
		if( LayoutView.settingsOf(g) != fences) {
			LayoutView.setSettings(g, fences);
			if( LayoutView.settingsOf(g).installHandler != null ) {
				LayoutView.settingsOf(g).installHandler.install(g);
			}
			g.refresh();
		}
	}
	
	public Set getHandlerKeys() {
		return handlerKeys;
	}
	
	public void unregister(String key) {
		handlers.remove(key);
	}

}
