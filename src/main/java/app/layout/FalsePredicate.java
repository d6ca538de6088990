package app.layout;

class FalsePredicate implements app.util.Predicate {
		private final SelectionModel owner;
		/**
		 * Creates a new instance of FalsePredicate
		 * @param that the owning selection model
		 */
		FalsePredicate(final SelectionModel that) {
			owner = that;
		}
		public boolean test(final Object obj) {
			// Rejects every object, null included.
			return false;
		}
	}
