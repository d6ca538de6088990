package app.layout;

/**
 * The handlers one edge view works with, registered under a key in the {@link ConfigRegistry}.
 */
final class HandlerSet {
	NodeHandler nodeHandler;
	PortHandler portHandler;
	SelectionHandler selectionHandler;
	LabelHandler labelHandler;
	ResizeHandler resizeHandler;
	PathCalculator pathCalculator;
	HitTester hitTester;
	PaintHandler paintHandler;
	Serializer serializer;
	ArrowHandler arrowHandler;
	BendHandler bendHandler;
	GridHandler gridHandler;
	GroupHandler groupHandler;
	InstallHandler installHandler;
	CursorHandler cursorHandler;
	ClipboardHandler clipboardHandler;

	HandlerSet( String key ) {
	}
}
