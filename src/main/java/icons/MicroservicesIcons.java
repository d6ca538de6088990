/*
 * Loads the SVG icons for message queues, gutter markers and OpenAPI files through the IntelliJ
 * platform IconManager, and keeps each group in a nested holder class whose constants load when
 * that class is first initialized. The outer class also holds many private static fields: strings,
 * int arrays, arrays of MicroservicesIcons, booleans and counts. Each field has a public getter
 * and setter, and some booleans and counts also have a derived getter. One static block at the end
 * sets these fields once, when the class is initialized. Because each nested class calls the outer
 * loadIcon, the first icon access also initializes the outer class and runs that block.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Every field here is static, so instances carry no state of their own. The class declares no
 * constructor, so Java supplies a public no-argument one. The MicroservicesIcons arrays below hold
 * references of this type, and each element stays null until something is stored into it.
 */
public final class MicroservicesIcons {

  /**
   * Resolves path against the class loader that loaded MicroservicesIcons and asks the IconManager
   * singleton for a rasterized icon, passing cacheKey and flags through unchanged. Each icon
   * constant below calls this once, during its holder's static initialization. As a static method
   * of the outer class, the first such call also initializes MicroservicesIcons, so the outer
   * static block has finished before any icon is returned.
   */
  private static @NotNull Icon loadIcon(@NotNull String path, int cacheKey, int flags) {
    //noinspection ConstantConditions
    return IconManager.getInstance()
      .loadRasterizedIcon(path, MicroservicesIcons.class.getClassLoader(), cacheKey, flags);
  }

  /**
   * The JVM initializes this holder on first use of any of its members. Initialization runs in
   * textual order: ActiveMQ loads first, then setEnabled(false) runs, then the other three icons
   * load.
   */
  public static final class MQ {
    /**
     * Assigned by a field initializer, so it loads before the static block below. It is the only
     * icon in this holder loaded outside that block.
     */
    public static final @NotNull Icon ActiveMQ = loadIcon("icons/mq/activeMQ.svg", -1379569698, 0);
    /**
     * These three are final but have no initializer. Java requires the static block below to
     * assign each exactly once before initialization ends, so each is non-null only if loadIcon
     * returned a value.
     */
    public static final @NotNull Icon AmazonSQS;
    public static final @NotNull Icon Kafka;
    public static final @NotNull Icon RabbitMQ;
    /**
     * Private switch, read through getEnabled and written through setEnabled. It starts false, and
     * no other code in this class touches it.
     */
    private static boolean enabled;

    static {
      // Writes false, which the field already holds by default. So after initialization getEnabled
      // returns false and getDisabled returns true until setEnabled(true) is called.
      setEnabled(false);
      // AmazonSQS and Kafka pass flags 2, as do the gutter and OpenAPI icons, while ActiveMQ and
      // RabbitMQ pass 0. loadIcon forwards both numbers to IconManager without reading them.
      AmazonSQS = loadIcon("icons/mq/amazonSQS.svg", 1567025188, 2);
      Kafka = loadIcon("icons/mq/kafka.svg", -383176341, 2);
      RabbitMQ = loadIcon("icons/mq/rabbitMQ.svg", 704844665, 0);
    }

    public static boolean getEnabled() {
      return enabled;
    }
    /**
     * Accepts either value with no check and no side effect beyond the stored flag. Calling it
     * does not reload or change any icon in this holder.
     */
    public  static void setEnabled(boolean value) {
      enabled = value;
    }
    /**
     * Derived rather than stored: always the negation of getEnabled, so it flips whenever
     * setEnabled changes the flag.
     */
    public static boolean getDisabled() {
      return !getEnabled();
    }
  }

  /**
   * A separate holder with its own initialization, so using the gutter icon does not load the
   * message-queue icons, and using those does not load this one.
   */
  public static final class Gutter {
    /**
     * Loaded by a field initializer, before the static block below sets labels.
     */
    public static final @NotNull Icon MessageQueueReceiver = loadIcon("icons/gutter/messageQueueReceiver.svg", 250071916, 2);
    /**
     * Private and reached only through getLabels and setLabels. It is null after initialization.
     */
    private static String[] labels;

    static {
      // Stores null, the value the field already has, so getLabels returns null until a caller
      // supplies an array.
      setLabels(null);
    }

    /**
     * Returns the stored array itself, not a copy. Writing into the result changes what every
     * later caller sees.
     */
    public static String[] getLabels() {
      return labels;
    }
    /**
     * Keeps the caller's reference as given, with null accepted. Later changes the caller makes to
     * that array are visible through getLabels.
     */
    public  static void setLabels(String[] value) {
      labels = value;
    }
  }

  /**
   * Same shape as Gutter: one icon plus a labels array. Its initialization is independent of the
   * other holders.
   */
  public static final class Oas {
    /**
     * Loaded when Oas is first initialized, before the static block stores null into labels.
     */
    public static final @NotNull Icon Openapi = loadIcon("icons/oas/openapi.svg", -1007414354, 2);
    /**
     * Starts null and is set to null again below, so it holds an array only after setLabels is
     * called with one.
     */
    private static String[] labels;

    static {
      setLabels(null);
    }

    public static String[] getLabels() {
      return labels;
    }
    public  static void setLabels(String[] value) {
      labels = value;
    }
  }

  /**
   * From here on, each field is private static and has a public getter that returns the stored
   * reference or value. Each setter replaces it with no check. rasterSizes is still null when the
   * static block tests it at its last line, so it remains null.
   */
  private static int[] rasterSizes;
  /**
   * Returns the array itself, so a caller who writes into it changes the shared state for all
   * other callers.
   */
  public static int[] getRasterSizes() {
    return rasterSizes;
  }
  public  static void setRasterSizes(int[] value) {
    rasterSizes = value;
  }

  /**
   * The static block fills this with a fixed string, because it is null when tested.
   */
  private static String keyAB;
  /**
   * The static block gives this a four-element int array, all zeros, because it is null when
   * tested.
   */
  private static int[] indexListA;
  public static String getKeyAB() {
    return keyAB;
  }
  public  static void setKeyAB(String value) {
    keyAB = value;
  }

  public static int[] getIndexListA() {
    return indexListA;
  }
  public  static void setIndexListA(int[] value) {
    indexListA = value;
  }

  /**
   * The static block only writes keyAA when it is already non-null, so at initialization it stays
   * null.
   */
  private static String keyAA;
  public static String getKeyAA() {
    return keyAA;
  }
  public  static void setKeyAA(String value) {
    keyAA = value;
  }

  /**
   * Receives a fixed string during static initialization; keyB and keyC below stay null.
   */
  private static String keyA;
  public static String getKeyA() {
    return keyA;
  }
  public  static void setKeyA(String value) {
    keyA = value;
  }

  private static String keyB;
  public static String getKeyB() {
    return keyB;
  }
  public  static void setKeyB(String value) {
    keyB = value;
  }

  private static String keyC;
  public static String getKeyC() {
    return keyC;
  }
  public  static void setKeyC(String value) {
    keyC = value;
  }

  /**
   * flagA stays false after initialization, because its step in the static block only fires when
   * flagA is already true.
   */
  private static boolean flagA;
  public static boolean getFlagA() {
    return flagA;
  }
  public  static void setFlagA(boolean value) {
    flagA = value;
  }

  /**
   * Always the negation of flagA, so it returns true after initialization and false once
   * setFlagA(true) is called.
   */
  public static boolean getFlaga() {
    return !getFlagA();
  }

  private static boolean flagB;
  public static boolean getFlagB() {
    return flagB;
  }
  public  static void setFlagB(boolean value) {
    flagB = value;
  }

  /**
   * The opposite of flagB. The static block's step for flagB tests !getFlagb(), which is false
   * when flagB is false, so flagB is not changed there.
   */
  public static boolean getFlagb() {
    return !getFlagB();
  }

  /**
   * After initialization this holds a four-element array whose elements are all null.
   */
  private static MicroservicesIcons[] iconsA;
  public static MicroservicesIcons[] getIconsA() {
    return iconsA;
  }
  public  static void setIconsA(MicroservicesIcons[] value) {
    iconsA = value;
  }

  private static boolean flagC;
  public static boolean getFlagC() {
    return flagC;
  }
  public  static void setFlagC(boolean value) {
    flagC = value;
  }

  /**
   * The opposite of flagC. The static block sets flagC to true, so this returns false afterwards.
   */
  public static boolean getFlagc() {
    return !getFlagC();
  }

  /**
   * Its static block step writes only when the field is non-null, so iconsB stays null.
   */
  private static MicroservicesIcons[] iconsB;
  public static MicroservicesIcons[] getIconsB() {
    return iconsB;
  }
  public  static void setIconsB(MicroservicesIcons[] value) {
    iconsB = value;
  }

  private static MicroservicesIcons[] iconsC;
  public static MicroservicesIcons[] getIconsC() {
    return iconsC;
  }
  public  static void setIconsC(MicroservicesIcons[] value) {
    iconsC = value;
  }

  /**
   * Becomes a two-element int array of zeros during static initialization.
   */
  private static int[] intsB;
  public static int[] getIntsB() {
    return intsB;
  }
  public  static void setIntsB(int[] value) {
    intsB = value;
  }

  /**
   * Set to true by the static block, because !getFlagD() is true while flagD has its default
   * false.
   */
  private static boolean flagD;
  public static boolean getFlagD() {
    return flagD;
  }
  public  static void setFlagD(boolean value) {
    flagD = value;
  }

  public static boolean getFlagd() {
    return !getFlagD();
  }

  /**
   * Set to true at initialization: getFlage() is true while flagE is false, and that triggers the
   * setter.
   */
  private static boolean flagE;
  public static boolean getFlagE() {
    return flagE;
  }
  public  static void setFlagE(boolean value) {
    flagE = value;
  }

  public static boolean getFlage() {
    return !getFlagE();
  }

  /**
   * intsC receives a five-element zero array during initialization, while intsD below stays null.
   */
  private static int[] intsC;
  public static int[] getIntsC() {
    return intsC;
  }
  public  static void setIntsC(int[] value) {
    intsC = value;
  }

  private static int[] intsD;
  public static int[] getIntsD() {
    return intsD;
  }
  public  static void setIntsD(int[] value) {
    intsD = value;
  }

  private static int[] intsE;
  public static int[] getIntsE() {
    return intsE;
  }
  public  static void setIntsE(int[] value) {
    intsE = value;
  }

  private static MicroservicesIcons[] iconsD;
  public static MicroservicesIcons[] getIconsD() {
    return iconsD;
  }
  public  static void setIconsD(MicroservicesIcons[] value) {
    iconsD = value;
  }

  /**
   * Set to true at initialization through getFlagf(), which is true while flagF is false.
   */
  private static boolean flagF;
  public static boolean getFlagF() {
    return flagF;
  }
  public  static void setFlagF(boolean value) {
    flagF = value;
  }

  public static boolean getFlagf() {
    return !getFlagF();
  }

  /**
   * The static block sets countA to 60, because it is zero when tested.
   */
  private static int countA;
  public static int getCountA() {
    return countA;
  }
  public  static void setCountA(int value) {
    countA = value;
  }

  /**
   * Yields 64 when countA is exactly zero and 0 for any other value, negative ones included. With
   * countA at 60 after initialization, it returns 0.
   */
  public static int getCountACode() {
    return 64 * (getCountA() == 0 ? 1 : 0);
  }

  /**
   * Becomes a one-element array holding null during initialization.
   */
  private static String[] stringsA;
  public static String[] getStringsA() {
    return stringsA;
  }
  public  static void setStringsA(String[] value) {
    stringsA = value;
  }

  private static MicroservicesIcons[] iconsE;
  public static MicroservicesIcons[] getIconsE() {
    return iconsE;
  }
  public  static void setIconsE(MicroservicesIcons[] value) {
    iconsE = value;
  }

  private static MicroservicesIcons[] iconsF;
  public static MicroservicesIcons[] getIconsF() {
    return iconsF;
  }
  public  static void setIconsF(MicroservicesIcons[] value) {
    iconsF = value;
  }

  private static String[] stringsB;
  public static String[] getStringsB() {
    return stringsB;
  }
  public  static void setStringsB(String[] value) {
    stringsB = value;
  }

  /**
   * countB is assigned 118 at initialization through the check on getCountBCode.
   */
  private static int countB;
  public static int getCountB() {
    return countB;
  }
  public  static void setCountB(int value) {
    countB = value;
  }

  /**
   * Yields 109 only when countB is zero. The static block sees 109, which is not zero, so it
   * stores 118, and this then returns 0.
   */
  public static int getCountBCode() {
    return 109 * (getCountB() == 0 ? 1 : 0);
  }

  /**
   * stringsC gets a two-element array of nulls at initialization, while stringsB above stays null.
   */
  private static String[] stringsC;
  public static String[] getStringsC() {
    return stringsC;
  }
  public  static void setStringsC(String[] value) {
    stringsC = value;
  }

  private static int[] intsF;
  public static int[] getIntsF() {
    return intsF;
  }
  public  static void setIntsF(int[] value) {
    intsF = value;
  }

  private static int[] intsG;
  public static int[] getIntsG() {
    return intsG;
  }
  public  static void setIntsG(int[] value) {
    intsG = value;
  }

  private static String[] stringsD;
  public static String[] getStringsD() {
    return stringsD;
  }
  public  static void setStringsD(String[] value) {
    stringsD = value;
  }

  private static String[] stringsE;
  public static String[] getStringsE() {
    return stringsE;
  }
  public  static void setStringsE(String[] value) {
    stringsE = value;
  }

  private static MicroservicesIcons[] iconsG;
  public static MicroservicesIcons[] getIconsG() {
    return iconsG;
  }
  public  static void setIconsG(MicroservicesIcons[] value) {
    iconsG = value;
  }

  private static String keyD;
  public static String getKeyD() {
    return keyD;
  }
  public  static void setKeyD(String value) {
    keyD = value;
  }

  private static String[] stringsF;
  public static String[] getStringsF() {
    return stringsF;
  }
  public  static void setStringsF(String[] value) {
    stringsF = value;
  }

  private static MicroservicesIcons[] iconsH;
  public static MicroservicesIcons[] getIconsH() {
    return iconsH;
  }
  public  static void setIconsH(MicroservicesIcons[] value) {
    iconsH = value;
  }

  private static String keyE;
  public static String getKeyE() {
    return keyE;
  }
  public  static void setKeyE(String value) {
    keyE = value;
  }

  private static int[] intsH;
  public static int[] getIntsH() {
    return intsH;
  }
  public  static void setIntsH(int[] value) {
    intsH = value;
  }

  private static MicroservicesIcons[] iconsI;
  public static MicroservicesIcons[] getIconsI() {
    return iconsI;
  }
  public  static void setIconsI(MicroservicesIcons[] value) {
    iconsI = value;
  }

  private static String[] stringsG;
  public static String[] getStringsG() {
    return stringsG;
  }
  public  static void setStringsG(String[] value) {
    stringsG = value;
  }

  private static String[] stringsH;
  public static String[] getStringsH() {
    return stringsH;
  }
  public  static void setStringsH(String[] value) {
    stringsH = value;
  }

  private static boolean flagG;
  public static boolean getFlagG() {
    return flagG;
  }
  public  static void setFlagG(boolean value) {
    flagG = value;
  }

  public static boolean getFlagg() {
    return !getFlagG();
  }

  /**
   * Set to 100 at initialization, so getCountCCode then yields 0 instead of 62.
   */
  private static int countC;
  public static int getCountC() {
    return countC;
  }
  public  static void setCountC(int value) {
    countC = value;
  }

  public static int getCountCCode() {
    return 62 * (getCountC() == 0 ? 1 : 0);
  }

  private static int countD;
  public static int getCountD() {
    return countD;
  }
  public  static void setCountD(int value) {
    countD = value;
  }

  /**
   * countD is set to 113 at initialization, so this returns 0 afterwards. It would return 68 only
   * if setCountD(0) were called.
   */
  public static int getCountDCode() {
    return 68 * (getCountD() == 0 ? 1 : 0);
  }

  private static boolean flagH;
  public static boolean getFlagH() {
    return flagH;
  }
  public  static void setFlagH(boolean value) {
    flagH = value;
  }

  public static boolean getFlagh() {
    return !getFlagH();
  }

  private static int[] intsI;
  public static int[] getIntsI() {
    return intsI;
  }
  public  static void setIntsI(int[] value) {
    intsI = value;
  }

  private static String[] stringsI;
  public static String[] getStringsI() {
    return stringsI;
  }
  public  static void setStringsI(String[] value) {
    stringsI = value;
  }

  private static MicroservicesIcons[] iconsJ;
  public static MicroservicesIcons[] getIconsJ() {
    return iconsJ;
  }
  public  static void setIconsJ(MicroservicesIcons[] value) {
    iconsJ = value;
  }

  /**
   * flagI stays false: its step in the static block tests !getFlagi(), which is false while flagI
   * is false.
   */
  private static boolean flagI;
  public static boolean getFlagI() {
    return flagI;
  }
  public  static void setFlagI(boolean value) {
    flagI = value;
  }

  public static boolean getFlagi() {
    return !getFlagI();
  }

  private static String keyF;
  public static String getKeyF() {
    return keyF;
  }
  public  static void setKeyF(String value) {
    keyF = value;
  }

  private static int countE;
  public static int getCountE() {
    return countE;
  }
  public  static void setCountE(int value) {
    countE = value;
  }

  /**
   * Returns 123 after initialization, because the static block skips setCountE and leaves countE
   * at zero. A later setCountE with any nonzero value makes it 0.
   */
  public static int getCountECode() {
    return 123 * (getCountE() == 0 ? 1 : 0);
  }

  private static String keyG;
  public static String getKeyG() {
    return keyG;
  }
  public  static void setKeyG(String value) {
    keyG = value;
  }

  private static String[] stringsJ;
  public static String[] getStringsJ() {
    return stringsJ;
  }
  public  static void setStringsJ(String[] value) {
    stringsJ = value;
  }

  private static String[] stringsK;
  public static String[] getStringsK() {
    return stringsK;
  }
  public  static void setStringsK(String[] value) {
    stringsK = value;
  }

  private static MicroservicesIcons[] iconsK;
  public static MicroservicesIcons[] getIconsK() {
    return iconsK;
  }
  public  static void setIconsK(MicroservicesIcons[] value) {
    iconsK = value;
  }

  private static int[] intsJ;
  public static int[] getIntsJ() {
    return intsJ;
  }
  public  static void setIntsJ(int[] value) {
    intsJ = value;
  }

  private static int[] intsK;
  public static int[] getIntsK() {
    return intsK;
  }
  public  static void setIntsK(int[] value) {
    intsK = value;
  }

  private static int countF;
  public static int getCountF() {
    return countF;
  }
  public  static void setCountF(int value) {
    countF = value;
  }

  /**
   * countF is 23 after initialization, so this yields 0. The value 92 comes back only with countF
   * at zero.
   */
  public static int getCountFCode() {
    return 92 * (getCountF() == 0 ? 1 : 0);
  }

  private static int countG;
  public static int getCountG() {
    return countG;
  }
  public  static void setCountG(int value) {
    countG = value;
  }

  /**
   * Set to 104 at initialization, so this returns 0. The multiplier 64 matches getCountACode, but
   * the two counts are independent.
   */
  public static int getCountGCode() {
    return 64 * (getCountG() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsL;
  public static MicroservicesIcons[] getIconsL() {
    return iconsL;
  }
  public  static void setIconsL(MicroservicesIcons[] value) {
    iconsL = value;
  }

  private static MicroservicesIcons[] iconsM;
  public static MicroservicesIcons[] getIconsM() {
    return iconsM;
  }
  public  static void setIconsM(MicroservicesIcons[] value) {
    iconsM = value;
  }

  /**
   * flagJ becomes true at initialization, because getFlagj() is true while flagJ is false.
   */
  private static boolean flagJ;
  public static boolean getFlagJ() {
    return flagJ;
  }
  public  static void setFlagJ(boolean value) {
    flagJ = value;
  }

  public static boolean getFlagj() {
    return !getFlagJ();
  }

  /**
   * flagK and flagL both stay false, because their steps only fire when the flag is already true.
   */
  private static boolean flagK;
  public static boolean getFlagK() {
    return flagK;
  }
  public  static void setFlagK(boolean value) {
    flagK = value;
  }

  public static boolean getFlagk() {
    return !getFlagK();
  }

  private static boolean flagL;
  public static boolean getFlagL() {
    return flagL;
  }
  public  static void setFlagL(boolean value) {
    flagL = value;
  }

  public static boolean getFlagl() {
    return !getFlagL();
  }

  private static int[] intsL;
  public static int[] getIntsL() {
    return intsL;
  }
  public  static void setIntsL(int[] value) {
    intsL = value;
  }

  private static String[] stringsL;
  public static String[] getStringsL() {
    return stringsL;
  }
  public  static void setStringsL(String[] value) {
    stringsL = value;
  }

  /**
   * The static block sets both flagM and flagN to true, since each starts false and its step tests
   * the negated getter.
   */
  private static boolean flagM;
  public static boolean getFlagM() {
    return flagM;
  }
  public  static void setFlagM(boolean value) {
    flagM = value;
  }

  public static boolean getFlagm() {
    return !getFlagM();
  }

  private static boolean flagN;
  public static boolean getFlagN() {
    return flagN;
  }
  public  static void setFlagN(boolean value) {
    flagN = value;
  }

  public static boolean getFlagn() {
    return !getFlagN();
  }

  private static int[] intsM;
  public static int[] getIntsM() {
    return intsM;
  }
  public  static void setIntsM(int[] value) {
    intsM = value;
  }

  private static MicroservicesIcons[] iconsN;
  public static MicroservicesIcons[] getIconsN() {
    return iconsN;
  }
  public  static void setIconsN(MicroservicesIcons[] value) {
    iconsN = value;
  }

  private static String keyH;
  public static String getKeyH() {
    return keyH;
  }
  public  static void setKeyH(String value) {
    keyH = value;
  }

  private static int[] intsN;
  public static int[] getIntsN() {
    return intsN;
  }
  public  static void setIntsN(int[] value) {
    intsN = value;
  }

  private static String[] stringsM;
  public static String[] getStringsM() {
    return stringsM;
  }
  public  static void setStringsM(String[] value) {
    stringsM = value;
  }

  private static int countH;
  public static int getCountH() {
    return countH;
  }
  public  static void setCountH(int value) {
    countH = value;
  }

  /**
   * countH is set to 10 at initialization, after this code returned 88 while countH was zero. It
   * returns 0 from then on.
   */
  public static int getCountHCode() {
    return 88 * (getCountH() == 0 ? 1 : 0);
  }

  private static String keyI;
  public static String getKeyI() {
    return keyI;
  }
  public  static void setKeyI(String value) {
    keyI = value;
  }

  private static int countI;
  public static int getCountI() {
    return countI;
  }
  public  static void setCountI(int value) {
    countI = value;
  }

  /**
   * countI stays zero after initialization, because the static block only calls setCountI when
   * this yields 0. It therefore returns 11.
   */
  public static int getCountICode() {
    return 11 * (getCountI() == 0 ? 1 : 0);
  }

  private static String[] stringsN;
  public static String[] getStringsN() {
    return stringsN;
  }
  public  static void setStringsN(String[] value) {
    stringsN = value;
  }

  /**
   * Set to true at initialization through getFlago(), which is true while flagO is false.
   */
  private static boolean flagO;
  public static boolean getFlagO() {
    return flagO;
  }
  public  static void setFlagO(boolean value) {
    flagO = value;
  }

  public static boolean getFlago() {
    return !getFlagO();
  }

  private static String keyJ;
  public static String getKeyJ() {
    return keyJ;
  }
  public  static void setKeyJ(String value) {
    keyJ = value;
  }

  private static String[] stringsY;
  public static String[] getStringsY() {
    return stringsY;
  }
  public  static void setStringsY(String[] value) {
    stringsY = value;
  }

  private static String[] stringsP;
  public static String[] getStringsP() {
    return stringsP;
  }
  public  static void setStringsP(String[] value) {
    stringsP = value;
  }

  private static int[] intsO;
  public static int[] getIntsO() {
    return intsO;
  }
  public  static void setIntsO(int[] value) {
    intsO = value;
  }

  private static MicroservicesIcons[] iconsO;
  public static MicroservicesIcons[] getIconsO() {
    return iconsO;
  }
  public  static void setIconsO(MicroservicesIcons[] value) {
    iconsO = value;
  }

  private static MicroservicesIcons[] iconsP;
  public static MicroservicesIcons[] getIconsP() {
    return iconsP;
  }
  public  static void setIconsP(MicroservicesIcons[] value) {
    iconsP = value;
  }

  private static MicroservicesIcons[] iconsQ;
  public static MicroservicesIcons[] getIconsQ() {
    return iconsQ;
  }
  public  static void setIconsQ(MicroservicesIcons[] value) {
    iconsQ = value;
  }

  private static int[] intsP;
  public static int[] getIntsP() {
    return intsP;
  }
  public  static void setIntsP(int[] value) {
    intsP = value;
  }

  private static String[] stringsQ;
  public static String[] getStringsQ() {
    return stringsQ;
  }
  public  static void setStringsQ(String[] value) {
    stringsQ = value;
  }

  private static int countJ;
  public static int getCountJ() {
    return countJ;
  }
  public  static void setCountJ(int value) {
    countJ = value;
  }

  /**
   * Yields 79 while countJ is zero. That nonzero result makes the static block store 41, after
   * which this returns 0.
   */
  public static int getCountJCode() {
    return 79 * (getCountJ() == 0 ? 1 : 0);
  }

  private static int[] indexListB;
  public static int[] getIndexListB() {
    return indexListB;
  }
  public  static void setIndexListB(int[] value) {
    indexListB = value;
  }

  private static int[] intsR;
  public static int[] getIntsR() {
    return intsR;
  }
  public  static void setIntsR(int[] value) {
    intsR = value;
  }

  private static int[] intsS;
  public static int[] getIntsS() {
    return intsS;
  }
  public  static void setIntsS(int[] value) {
    intsS = value;
  }

  private static String keyK;
  public static String getKeyK() {
    return keyK;
  }
  public  static void setKeyK(String value) {
    keyK = value;
  }

  private static String keyL;
  public static String getKeyL() {
    return keyL;
  }
  public  static void setKeyL(String value) {
    keyL = value;
  }

  private static int countK;
  public static int getCountK() {
    return countK;
  }
  public  static void setCountK(int value) {
    countK = value;
  }

  /**
   * countK is left at zero, because its step tests countK != 0. This therefore returns 96 after
   * initialization.
   */
  public static int getCountKCode() {
    return 96 * (getCountK() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsR;
  public static MicroservicesIcons[] getIconsR() {
    return iconsR;
  }
  public  static void setIconsR(MicroservicesIcons[] value) {
    iconsR = value;
  }

  private static String[] stringsR;
  public static String[] getStringsR() {
    return stringsR;
  }
  public  static void setStringsR(String[] value) {
    stringsR = value;
  }

  private static int[] intsT;
  public static int[] getIntsT() {
    return intsT;
  }
  public  static void setIntsT(int[] value) {
    intsT = value;
  }

  private static int countL;
  public static int getCountL() {
    return countL;
  }
  public  static void setCountL(int value) {
    countL = value;
  }

  /**
   * The static block sees 117 here while countL is zero and stores 20, so this then returns 0.
   */
  public static int getCountLCode() {
    return 117 * (getCountL() == 0 ? 1 : 0);
  }

  private static boolean flagP;
  public static boolean getFlagP() {
    return flagP;
  }
  public  static void setFlagP(boolean value) {
    flagP = value;
  }

  public static boolean getFlagp() {
    return !getFlagP();
  }

  private static String keyM;
  public static String getKeyM() {
    return keyM;
  }
  public  static void setKeyM(String value) {
    keyM = value;
  }

  private static int[] intsU;
  public static int[] getIntsU() {
    return intsU;
  }
  public  static void setIntsU(int[] value) {
    intsU = value;
  }

  private static String keyN;
  public static String getKeyN() {
    return keyN;
  }
  public  static void setKeyN(String value) {
    keyN = value;
  }

  private static MicroservicesIcons[] iconsS;
  public static MicroservicesIcons[] getIconsS() {
    return iconsS;
  }
  public  static void setIconsS(MicroservicesIcons[] value) {
    iconsS = value;
  }

  /**
   * flagQ stays false: getFlagq() is true while flagQ is false, and the step tests its negation.
   */
  private static boolean flagQ;
  public static boolean getFlagQ() {
    return flagQ;
  }
  public  static void setFlagQ(boolean value) {
    flagQ = value;
  }

  public static boolean getFlagq() {
    return !getFlagQ();
  }

  private static int countM;
  public static int getCountM() {
    return countM;
  }
  public  static void setCountM(int value) {
    countM = value;
  }

  /**
   * countM is set to 1 at initialization, the smallest value that makes this 0 instead of 55.
   */
  public static int getCountMCode() {
    return 55 * (getCountM() == 0 ? 1 : 0);
  }

  private static int countN;
  public static int getCountN() {
    return countN;
  }
  public  static void setCountN(int value) {
    countN = value;
  }

  /**
   * Yields 124 while countN is zero. The static block then stores 39, and it returns 0 afterwards.
   */
  public static int getCountNCode() {
    return 124 * (getCountN() == 0 ? 1 : 0);
  }

  private static int countO;
  public static int getCountO() {
    return countO;
  }
  public  static void setCountO(int value) {
    countO = value;
  }

  /**
   * Returns 0 after initialization, because the static block stores 36 into countO once this
   * yields 116.
   */
  public static int getCountOCode() {
    return 116 * (getCountO() == 0 ? 1 : 0);
  }

  private static String[] stringsS;
  public static String[] getStringsS() {
    return stringsS;
  }
  public  static void setStringsS(String[] value) {
    stringsS = value;
  }

  private static int countP;
  public static int getCountP() {
    return countP;
  }
  public  static void setCountP(int value) {
    countP = value;
  }

  /**
   * countP stays zero, because the static block only sets it when this yields 0. It therefore
   * returns 105.
   */
  public static int getCountPCode() {
    return 105 * (getCountP() == 0 ? 1 : 0);
  }

  private static int[] intsV;
  public static int[] getIntsV() {
    return intsV;
  }
  public  static void setIntsV(int[] value) {
    intsV = value;
  }

  private static boolean flagR;
  public static boolean getFlagR() {
    return flagR;
  }
  public  static void setFlagR(boolean value) {
    flagR = value;
  }

  public static boolean getFlagr() {
    return !getFlagR();
  }

  private static String keyO;
  public static String getKeyO() {
    return keyO;
  }
  public  static void setKeyO(String value) {
    keyO = value;
  }

  /**
   * Set to true at initialization, since getFlags() is true while flagS is false.
   */
  private static boolean flagS;
  public static boolean getFlagS() {
    return flagS;
  }
  public  static void setFlagS(boolean value) {
    flagS = value;
  }

  public static boolean getFlags() {
    return !getFlagS();
  }

  private static String[] stringsT;
  public static String[] getStringsT() {
    return stringsT;
  }
  public  static void setStringsT(String[] value) {
    stringsT = value;
  }

  private static String keyP;
  public static String getKeyP() {
    return keyP;
  }
  public  static void setKeyP(String value) {
    keyP = value;
  }

  private static int[] intsW;
  public static int[] getIntsW() {
    return intsW;
  }
  public  static void setIntsW(int[] value) {
    intsW = value;
  }

  private static String[] stringsU;
  public static String[] getStringsU() {
    return stringsU;
  }
  public  static void setStringsU(String[] value) {
    stringsU = value;
  }

  private static int countQ;
  public static int getCountQ() {
    return countQ;
  }
  public  static void setCountQ(int value) {
    countQ = value;
  }

  /**
   * Yields 37 while countQ is zero. The static block then stores 106, after which this returns 0.
   */
  public static int getCountQCode() {
    return 37 * (getCountQ() == 0 ? 1 : 0);
  }

  private static String keyQ;
  public static String getKeyQ() {
    return keyQ;
  }
  public  static void setKeyQ(String value) {
    keyQ = value;
  }

  private static int countR;
  public static int getCountR() {
    return countR;
  }
  public  static void setCountR(int value) {
    countR = value;
  }

  /**
   * Returns 63 after initialization: countR stays zero, because its step only fires when this
   * yields 0.
   */
  public static int getCountRCode() {
    return 63 * (getCountR() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsT;
  public static MicroservicesIcons[] getIconsT() {
    return iconsT;
  }
  public  static void setIconsT(MicroservicesIcons[] value) {
    iconsT = value;
  }

  private static int countS;
  public static int getCountS() {
    return countS;
  }
  public  static void setCountS(int value) {
    countS = value;
  }

  /**
   * countS is set to 108 at initialization, so this returns 0.
   */
  public static int getCountSCode() {
    return 80 * (getCountS() == 0 ? 1 : 0);
  }

  private static int[] intsX;
  public static int[] getIntsX() {
    return intsX;
  }
  public  static void setIntsX(int[] value) {
    intsX = value;
  }

  private static String keyR;
  public static String getKeyR() {
    return keyR;
  }
  public  static void setKeyR(String value) {
    keyR = value;
  }

  private static boolean flagT;
  public static boolean getFlagT() {
    return flagT;
  }
  public  static void setFlagT(boolean value) {
    flagT = value;
  }

  public static boolean getFlagt() {
    return !getFlagT();
  }

  private static int countT;
  public static int getCountT() {
    return countT;
  }
  public  static void setCountT(int value) {
    countT = value;
  }

  /**
   * countT stays zero, because its step tests countT != 0. This therefore yields 96, the same
   * value getCountKCode yields with countK at zero.
   */
  public static int getCountTCode() {
    return 96 * (getCountT() == 0 ? 1 : 0);
  }

  private static int countU;
  public static int getCountU() {
    return countU;
  }
  public  static void setCountU(int value) {
    countU = value;
  }

  /**
   * countU stays zero after initialization, so this returns 110.
   */
  public static int getCountUCode() {
    return 110 * (getCountU() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsU;
  public static MicroservicesIcons[] getIconsU() {
    return iconsU;
  }
  public  static void setIconsU(MicroservicesIcons[] value) {
    iconsU = value;
  }

  private static MicroservicesIcons[] iconsV;
  public static MicroservicesIcons[] getIconsV() {
    return iconsV;
  }
  public  static void setIconsV(MicroservicesIcons[] value) {
    iconsV = value;
  }

  private static String keyS;
  public static String getKeyS() {
    return keyS;
  }
  public  static void setKeyS(String value) {
    keyS = value;
  }

  private static int[] intsY;
  public static int[] getIntsY() {
    return intsY;
  }
  public  static void setIntsY(int[] value) {
    intsY = value;
  }

  private static int countV;
  public static int getCountV() {
    return countV;
  }
  public  static void setCountV(int value) {
    countV = value;
  }

  /**
   * countV is set to 115 at initialization, so this returns 0.
   */
  public static int getCountVCode() {
    return 106 * (getCountV() == 0 ? 1 : 0);
  }

  private static int[] intsZ;
  public static int[] getIntsZ() {
    return intsZ;
  }
  public  static void setIntsZ(int[] value) {
    intsZ = value;
  }

  private static int[] intsAA;
  public static int[] getIntsAA() {
    return intsAA;
  }
  public  static void setIntsAA(int[] value) {
    intsAA = value;
  }

  private static String[] stringsV;
  public static String[] getStringsV() {
    return stringsV;
  }
  public  static void setStringsV(String[] value) {
    stringsV = value;
  }

  private static boolean flagU;
  public static boolean getFlagU() {
    return flagU;
  }
  public  static void setFlagU(boolean value) {
    flagU = value;
  }

  public static boolean getFlagu() {
    return !getFlagU();
  }

  private static String keyT;
  public static String getKeyT() {
    return keyT;
  }
  public  static void setKeyT(String value) {
    keyT = value;
  }

  private static MicroservicesIcons[] iconsW;
  public static MicroservicesIcons[] getIconsW() {
    return iconsW;
  }
  public  static void setIconsW(MicroservicesIcons[] value) {
    iconsW = value;
  }

  private static int countW;
  public static int getCountW() {
    return countW;
  }
  public  static void setCountW(int value) {
    countW = value;
  }

  /**
   * countW is left at zero, so this returns 46 until setCountW stores a nonzero value.
   */
  public static int getCountWCode() {
    return 46 * (getCountW() == 0 ? 1 : 0);
  }

  private static int[] intsAB;
  public static int[] getIntsAB() {
    return intsAB;
  }
  public  static void setIntsAB(int[] value) {
    intsAB = value;
  }

  private static int countX;
  public static int getCountX() {
    return countX;
  }
  public  static void setCountX(int value) {
    countX = value;
  }

  /**
   * countX is left at zero, because its step only fires for a nonzero count. This therefore
   * returns 125.
   */
  public static int getCountXCode() {
    return 125 * (getCountX() == 0 ? 1 : 0);
  }

  private static String keyU;
  public static String getKeyU() {
    return keyU;
  }
  public  static void setKeyU(String value) {
    keyU = value;
  }

  private static int[] intsAC;
  public static int[] getIntsAC() {
    return intsAC;
  }
  public  static void setIntsAC(int[] value) {
    intsAC = value;
  }

  private static int[] intsAD;
  public static int[] getIntsAD() {
    return intsAD;
  }
  public  static void setIntsAD(int[] value) {
    intsAD = value;
  }

  private static String[] stringsW;
  public static String[] getStringsW() {
    return stringsW;
  }
  public  static void setStringsW(String[] value) {
    stringsW = value;
  }

  private static MicroservicesIcons[] iconsX;
  public static MicroservicesIcons[] getIconsX() {
    return iconsX;
  }
  public  static void setIconsX(MicroservicesIcons[] value) {
    iconsX = value;
  }

  private static String keyV;
  public static String getKeyV() {
    return keyV;
  }
  public  static void setKeyV(String value) {
    keyV = value;
  }

  private static String[] stringsX;
  public static String[] getStringsX() {
    return stringsX;
  }
  public  static void setStringsX(String[] value) {
    stringsX = value;
  }

  private static boolean flagV;
  public static boolean getFlagV() {
    return flagV;
  }
  public  static void setFlagV(boolean value) {
    flagV = value;
  }

  public static boolean getFlagv() {
    return !getFlagV();
  }

  private static MicroservicesIcons[] iconsY;
  public static MicroservicesIcons[] getIconsY() {
    return iconsY;
  }
  public  static void setIconsY(MicroservicesIcons[] value) {
    iconsY = value;
  }

  private static int[] intsAE;
  public static int[] getIntsAE() {
    return intsAE;
  }
  public  static void setIntsAE(int[] value) {
    intsAE = value;
  }

  private static int countY;
  public static int getCountY() {
    return countY;
  }
  public  static void setCountY(int value) {
    countY = value;
  }

  /**
   * Returns 111 after initialization: the static block sees 111, not 0, and skips setCountY.
   */
  public static int getCountYCode() {
    return 111 * (getCountY() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsZ;
  public static MicroservicesIcons[] getIconsZ() {
    return iconsZ;
  }
  public  static void setIconsZ(MicroservicesIcons[] value) {
    iconsZ = value;
  }

  private static boolean flagW;
  public static boolean getFlagW() {
    return flagW;
  }
  public  static void setFlagW(boolean value) {
    flagW = value;
  }

  public static boolean getFlagw() {
    return !getFlagW();
  }

  private static boolean flagX;
  public static boolean getFlagX() {
    return flagX;
  }
  public  static void setFlagX(boolean value) {
    flagX = value;
  }

  public static boolean getFlagx() {
    return !getFlagX();
  }

  private static int[] intsAF;
  public static int[] getIntsAF() {
    return intsAF;
  }
  public  static void setIntsAF(int[] value) {
    intsAF = value;
  }

  private static int[] intsAG;
  public static int[] getIntsAG() {
    return intsAG;
  }
  public  static void setIntsAG(int[] value) {
    intsAG = value;
  }

  private static String keyW;
  public static String getKeyW() {
    return keyW;
  }
  public  static void setKeyW(String value) {
    keyW = value;
  }

  private static String keyX;
  public static String getKeyX() {
    return keyX;
  }
  public  static void setKeyX(String value) {
    keyX = value;
  }

  private static boolean flagY;
  public static boolean getFlagY() {
    return flagY;
  }
  public  static void setFlagY(boolean value) {
    flagY = value;
  }

  public static boolean getFlagy() {
    return !getFlagY();
  }

  private static int countZ;
  public static int getCountZ() {
    return countZ;
  }
  public  static void setCountZ(int value) {
    countZ = value;
  }

  /**
   * countZ is left at zero, so this returns 112.
   */
  public static int getCountZCode() {
    return 112 * (getCountZ() == 0 ? 1 : 0);
  }

  private static String keyY;
  public static String getKeyY() {
    return keyY;
  }
  public  static void setKeyY(String value) {
    keyY = value;
  }

  private static int countAA;
  public static int getCountAA() {
    return countAA;
  }
  public  static void setCountAA(int value) {
    countAA = value;
  }

  /**
   * countAA stays zero, because its step only fires when this yields 0. This therefore returns 98.
   */
  public static int getCountAACode() {
    return 98 * (getCountAA() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsAA;
  public static MicroservicesIcons[] getIconsAA() {
    return iconsAA;
  }
  public  static void setIconsAA(MicroservicesIcons[] value) {
    iconsAA = value;
  }

  private static int[] intsAH;
  public static int[] getIntsAH() {
    return intsAH;
  }
  public  static void setIntsAH(int[] value) {
    intsAH = value;
  }

  private static String keyZ;
  public static String getKeyZ() {
    return keyZ;
  }
  public  static void setKeyZ(String value) {
    keyZ = value;
  }

  private static int[] intsAI;
  public static int[] getIntsAI() {
    return intsAI;
  }
  public  static void setIntsAI(int[] value) {
    intsAI = value;
  }

  private static MicroservicesIcons[] iconsAB;
  public static MicroservicesIcons[] getIconsAB() {
    return iconsAB;
  }
  public  static void setIconsAB(MicroservicesIcons[] value) {
    iconsAB = value;
  }

  private static boolean flagZ;
  public static boolean getFlagZ() {
    return flagZ;
  }
  public  static void setFlagZ(boolean value) {
    flagZ = value;
  }

  public static boolean getFlagz() {
    return !getFlagZ();
  }

  private static int countAB;
  public static int getCountAB() {
    return countAB;
  }
  public  static void setCountAB(int value) {
    countAB = value;
  }

  /**
   * countAB is set to 114 at initialization, so this returns 0 afterwards.
   */
  public static int getCountABCode() {
    return 15 * (getCountAB() == 0 ? 1 : 0);
  }

  private static MicroservicesIcons[] iconsAC;
  public static MicroservicesIcons[] getIconsAC() {
    return iconsAC;
  }
  public  static void setIconsAC(MicroservicesIcons[] value) {
    iconsAC = value;
  }

  static {
    // Runs once, when the JVM initializes the class. Every field above has no initializer, so each
    // still holds its Java default of null, 0 or false here. Each statement reads one field
    // through its getter and may write only that same field, so no statement depends on another.
    // iconsAC is null, so it gets a two-element array of nulls.
    if (getIconsAC() == null) setIconsAC(new MicroservicesIcons[2]);
    if (getCountAB() == 0) setCountAB(114);
    // getFlagz() is true while flagZ is false, so flagZ becomes true.
    if (getFlagz()) setFlagZ(true);
    if (getIconsAB() == null) setIconsAB(new MicroservicesIcons[3]);
    // intsAI is still null, so the test is false and intsAI keeps null.
    if (getIntsAI() != null) setIntsAI(new int[1]);
    if (getKeyZ() == null) setKeyZ("xw9xTc");
    if (getIntsAH() == null) setIntsAH(new int[2]);
    if (getIconsAA() != null) setIconsAA(new MicroservicesIcons[1]);
    // getCountAACode() returns 98 while countAA is zero, which is not 0, so setCountAA is not
    // called.
    if (getCountAACode() == 0) setCountAA(112);
    if (getKeyY() == null) setKeyY("QYoVQc");
    // countZ is zero, so the test fails and countZ stays zero.
    if (getCountZ() != 0) setCountZ(64);
    if (getFlagY()) setFlagY(true);
    if (getKeyX() != null) setKeyX("PqIoOb");
    if (getKeyW() == null) setKeyW("heDCMb");
    if (getIntsAG() == null) setIntsAG(new int[1]);
    if (getIntsAF() == null) setIntsAF(new int[2]);
    if (getFlagX()) setFlagX(true);
    // flagW is false, so !getFlagW() is true and flagW becomes true.
    if (!getFlagW()) setFlagW(true);
    if (getIconsZ() == null) setIconsZ(new MicroservicesIcons[3]);
    // getCountYCode() yields 111 here, so countY keeps zero.
    if (getCountYCode() == 0) setCountY(121);
    if (getIntsAE() != null) setIntsAE(new int[2]);
    if (getIconsY() != null) setIconsY(new MicroservicesIcons[3]);
    if (!getFlagV()) setFlagV(true);
    if (getStringsX() != null) setStringsX(new String[4]);
    if (getKeyV() != null) setKeyV("SlMqfc");
    if (getIconsX() != null) setIconsX(new MicroservicesIcons[3]);
    // stringsW is null, so it receives a two-element array of nulls.
    if (getStringsW() == null) setStringsW(new String[2]);
    if (getIntsAD() == null) setIntsAD(new int[5]);
    if (getIntsAC() == null) setIntsAC(new int[4]);
    if (getKeyU() != null) setKeyU("M6kBH");
    if (getCountX() != 0) setCountX(107);
    if (getIntsAB() == null) setIntsAB(new int[1]);
    if (getCountW() != 0) setCountW(102);
    if (getIconsW() != null) setIconsW(new MicroservicesIcons[2]);
    if (getKeyT() != null) setKeyT("PquYEb");
    if (!getFlagU()) setFlagU(true);
    if (getStringsV() != null) setStringsV(new String[1]);
    if (getIntsAA() != null) setIntsAA(new int[2]);
    if (getIntsZ() == null) setIntsZ(new int[2]);
    // countV is zero, so it becomes 115, and getCountVCode returns 0 from then on.
    if (getCountV() == 0) setCountV(115);
    if (getIntsY() == null) setIntsY(new int[5]);
    if (getKeyS() == null) setKeyS("gGTxK");
    if (getIconsV() == null) setIconsV(new MicroservicesIcons[3]);
    if (getIconsU() == null) setIconsU(new MicroservicesIcons[2]);
    if (getCountU() != 0) setCountU(113);
    if (getCountT() != 0) setCountT(81);
    // flagT is false, so the setter is not reached and flagT stays false.
    if (getFlagT()) setFlagT(true);
    if (getKeyR() == null) setKeyR("kSHH9b");
    if (getIntsX() != null) setIntsX(new int[2]);
    if (getCountS() == 0) setCountS(108);
    if (getIconsT() == null) setIconsT(new MicroservicesIcons[3]);
    // getCountRCode() is 63 here, not 0, so countR stays zero.
    if (getCountRCode() == 0) setCountR(100);
    if (getKeyQ() == null) setKeyQ("mizIBc");
    // The test is the reverse of the one above: 37 is nonzero, so countQ is set to 106.
    if (getCountQCode() != 0) setCountQ(106);
    if (getStringsU() == null) setStringsU(new String[3]);
    if (getIntsW() == null) setIntsW(new int[4]);
    if (getKeyP() == null) setKeyP("mITzec");
    if (getStringsT() != null) setStringsT(new String[5]);
    // getFlags() is true because flagS is false, so flagS becomes true.
    if (getFlags()) setFlagS(true);
    if (getKeyO() == null) setKeyO("BWO4Cc");
    if (!getFlagR()) setFlagR(true);
    if (getIntsV() != null) setIntsV(new int[1]);
    // getCountPCode() is 105 here, so setCountP is skipped.
    if (getCountPCode() == 0) setCountP(65);
    if (getStringsS() != null) setStringsS(new String[5]);
    // getCountOCode() is 116, which is nonzero, so countO becomes 36.
    if (getCountOCode() != 0) setCountO(36);
    if (getCountNCode() != 0) setCountN(39);
    // countM is zero, so it becomes 1.
    if (getCountM() == 0) setCountM(1);
    // getFlagq() is true because flagQ is false, so its negation is false and flagQ is left false.
    if (!getFlagq()) setFlagQ(true);
    if (getIconsS() != null) setIconsS(new MicroservicesIcons[4]);
    if (getKeyN() != null) setKeyN("eHzmtc");
    if (getIntsU() != null) setIntsU(new int[4]);
    if (getKeyM() != null) setKeyM("G2ql4b");
    if (getFlagP()) setFlagP(true);
    // A nonzero code of 117 leads to countL becoming 20.
    if (getCountLCode() != 0) setCountL(20);
    if (getIntsT() == null) setIntsT(new int[3]);
    if (getStringsR() != null) setStringsR(new String[1]);
    if (getIconsR() == null) setIconsR(new MicroservicesIcons[3]);
    // countK is zero, so the test fails and countK stays zero.
    if (getCountK() != 0) setCountK(25);
    if (getKeyL() == null) setKeyL("cZXGtc");
    if (getKeyK() != null) setKeyK("uBs1tc");
    if (getIntsS() != null) setIntsS(new int[2]);
    if (getIntsR() != null) setIntsR(new int[4]);
    if (getIndexListB() != null) setIndexListB(new int[4]);
    // getCountJCode() is 79, so countJ becomes 41.
    if (getCountJCode() != 0) setCountJ(41);
    if (getStringsQ() != null) setStringsQ(new String[1]);
    if (getIntsP() != null) setIntsP(new int[4]);
    if (getIconsQ() != null) setIconsQ(new MicroservicesIcons[3]);
    if (getIconsP() == null) setIconsP(new MicroservicesIcons[2]);
    if (getIconsO() == null) setIconsO(new MicroservicesIcons[2]);
    if (getIntsO() == null) setIntsO(new int[3]);
    if (getStringsP() != null) setStringsP(new String[5]);
    if (getStringsY() != null) setStringsY(new String[1]);
    if (getKeyJ() != null) setKeyJ("VGPsmb");
    // getFlago() is true with flagO false, so flagO becomes true.
    if (getFlago()) setFlagO(true);
    if (getStringsN() != null) setStringsN(new String[3]);
    // getCountICode() is 11, not 0, so countI stays zero.
    if (getCountICode() == 0) setCountI(81);
    if (getKeyI() != null) setKeyI("icQep");
    // getCountHCode() is 88, which is nonzero, so countH becomes 10.
    if (getCountHCode() != 0) setCountH(10);
    if (getStringsM() != null) setStringsM(new String[4]);
    if (getIntsN() == null) setIntsN(new int[3]);
    if (getKeyH() == null) setKeyH("ZsHcQb");
    if (getIconsN() != null) setIconsN(new MicroservicesIcons[2]);
    if (getIntsM() == null) setIntsM(new int[4]);
    if (!getFlagN()) setFlagN(true);
    if (!getFlagM()) setFlagM(true);
    if (getStringsL() == null) setStringsL(new String[1]);
    if (getIntsL() == null) setIntsL(new int[3]);
    if (getFlagL()) setFlagL(true);
    if (getFlagK()) setFlagK(true);
    // getFlagj() is true with flagJ false, so flagJ becomes true.
    if (getFlagj()) setFlagJ(true);
    if (getIconsM() == null) setIconsM(new MicroservicesIcons[5]);
    if (getIconsL() == null) setIconsL(new MicroservicesIcons[1]);
    // countG and countF below are both zero here, so they become 104 and 23.
    if (getCountG() == 0) setCountG(104);
    if (getCountF() == 0) setCountF(23);
    if (getIntsK() == null) setIntsK(new int[3]);
    if (getIntsJ() == null) setIntsJ(new int[4]);
    if (getIconsK() != null) setIconsK(new MicroservicesIcons[4]);
    if (getStringsK() != null) setStringsK(new String[3]);
    if (getStringsJ() == null) setStringsJ(new String[5]);
    if (getKeyG() == null) setKeyG("x0qChb");
    // getCountECode() is 123 here, so countE keeps zero.
    if (getCountECode() == 0) setCountE(81);
    if (getKeyF() != null) setKeyF("hBO68");
    // getFlagi() is true, its negation is false, and flagI keeps false.
    if (!getFlagi()) setFlagI(true);
    if (getIconsJ() != null) setIconsJ(new MicroservicesIcons[1]);
    if (getStringsI() == null) setStringsI(new String[2]);
    if (getIntsI() == null) setIntsI(new int[3]);
    if (getFlagH()) setFlagH(true);
    // countD is zero, so it becomes 113; countC on the next line becomes 100 the same way.
    if (getCountD() == 0) setCountD(113);
    if (getCountC() == 0) setCountC(100);
    if (!getFlagG()) setFlagG(true);
    if (getStringsH() == null) setStringsH(new String[5]);
    if (getStringsG() == null) setStringsG(new String[1]);
    if (getIconsI() != null) setIconsI(new MicroservicesIcons[3]);
    if (getIntsH() != null) setIntsH(new int[3]);
    if (getKeyE() != null) setKeyE("f4NpQc");
    if (getIconsH() != null) setIconsH(new MicroservicesIcons[2]);
    if (getStringsF() == null) setStringsF(new String[3]);
    if (getKeyD() == null) setKeyD("Pjux9b");
    if (getIconsG() != null) setIconsG(new MicroservicesIcons[1]);
    if (getStringsE() != null) setStringsE(new String[5]);
    if (getStringsD() != null) setStringsD(new String[1]);
    if (getIntsG() != null) setIntsG(new int[1]);
    if (getIntsF() != null) setIntsF(new int[2]);
    if (getStringsC() == null) setStringsC(new String[2]);
    // getCountBCode() yields 109 with countB at zero, so countB becomes 118.
    if (getCountBCode() != 0) setCountB(118);
    if (getStringsB() != null) setStringsB(new String[5]);
    if (getIconsF() == null) setIconsF(new MicroservicesIcons[2]);
    if (getIconsE() == null) setIconsE(new MicroservicesIcons[1]);
    if (getStringsA() == null) setStringsA(new String[1]);
    // countA is zero, so it becomes 60.
    if (getCountA() == 0) setCountA(60);
    // getFlagf() is true with flagF false, so flagF becomes true.
    if (getFlagf()) setFlagF(true);
    if (getIconsD() == null) setIconsD(new MicroservicesIcons[5]);
    if (getIntsE() == null) setIntsE(new int[5]);
    if (getIntsD() != null) setIntsD(new int[4]);
    if (getIntsC() == null) setIntsC(new int[5]);
    // getFlage() is true with flagE false, so flagE becomes true.
    if (getFlage()) setFlagE(true);
    if (!getFlagD()) setFlagD(true);
    if (getIntsB() == null) setIntsB(new int[2]);
    if (getIconsC() == null) setIconsC(new MicroservicesIcons[4]);
    if (getIconsB() != null) setIconsB(new MicroservicesIcons[5]);
    if (!getFlagC()) setFlagC(true);
    if (getIconsA() == null) setIconsA(new MicroservicesIcons[4]);
    // getFlagb() is true while flagB is false, so the negated test is false and flagB keeps false.
    if (!getFlagb()) setFlagB(true);
    if (getFlagA()) setFlagA(true);
    if (getKeyC() != null) setKeyC("SKjIzb");
    if (getKeyB() != null) setKeyB("utsg8");
    // keyA is null, so it receives a fixed string, while keyB and keyC above keep null.
    if (getKeyA() == null) setKeyA("Lr3NK");
    if (getIndexListA() == null) setIndexListA(new int[4]);
    if (getKeyAB() == null) setKeyAB("LrKLjc");
    if (getKeyAA() != null) setKeyAA("MnICLc");
    // rasterSizes is still null, so the test fails and getRasterSizes returns null after
    // initialization.
    if (getRasterSizes() != null) setRasterSizes(new int[4]);
  }
}
