package app.layout;

/**
     * An interface for listening to basic editing events.
     */
    public interface EditListener {
    
        /**
         * Each callback receives the edited item; only notifyReset carries none.
         */
        public void notifyAdded(EditedItem nl);
        public void notifyRemoved(EditedItem nl);  
        public void notifyChanged(EditedItem nl);
        public void notifyReset();
    
    }
