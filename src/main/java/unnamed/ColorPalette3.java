/*
 * Keeps a fixed table of long values that the class initializer fills once by passing each integer
 * literal to ColorConverter.fromArgb, then hands them out through public fields and same-named
 * static getters. Java assigns all state in the static block, in the order the fields are
 * declared, when the class is first initialized. The fields are final, so nothing can change them
 * later, and a read through a field or a getter gives the same value. The getters add no logic.
 * Each one returns the field whose name matches its own. Many fields share a literal, so several
 * names hold equal values.
 */
package unnamed;

// Color values built from packed ARGB literals, each exposed through a static getter.
public abstract class ColorPalette3 {
    /**
     * Each field is a blank final that gets its value in the static block, not at its declaration.
     * The value comes from a method call, so no field is a compile-time constant. Code in other
     * classes therefore reads it at run time after this class is initialized; it is never inlined
     * as a fixed number. A change to a literal below reaches callers without any edit on their
     * side.
     */
    public static final long colorLowerA;
    public static final long colorLowerB;
    public static final long colorLowerC;
    public static final long colorLowerD;
    public static final long colorLowerE;
    public static final long colorLowerF;
    public static final long colorLowerG;
    public static final long colorLowerH;
    public static final long colorLowerI;
    public static final long colorLowerJ;
    public static final long colorLowerK;
    public static final long colorLowerL;
    public static final long colorLowerM;
    public static final long colorLowerN;
    public static final long colorLowerO;
    public static final long colorLowerP;
    public static final long colorLowerQ;
    public static final long colorLowerR;
    public static final long colorLowerS;
    public static final long colorLowerT;
    public static final long colorLowerU;
    public static final long colorLowerV;
    public static final long colorLowerW;
    public static final long colorLowerX;
    public static final long colorLowerY;
    public static final long colorLowerZ;
    public static final long colorUpperA;
    public static final long colorUpperB;
    public static final long colorUpperC;
    public static final long colorUpperD;
    public static final long colorUpperE;
    public static final long colorUpperF;
    public static final long colorUpperG;
    public static final long colorUpperH;
    public static final long colorUpperI;
    public static final long colorUpperJ;
    public static final long colorUpperK;
    public static final long colorUpperL;
    public static final long colorUpperM;
    public static final long colorUpperN;
    public static final long colorUpperO;
    public static final long colorUpperP;
    public static final long colorUpperQ;
    public static final long colorUpperR;
    public static final long colorUpperS;
    public static final long colorUpperT;
    public static final long colorUpperU;
    public static final long colorUpperV;
    public static final long colorUpperW;
    public static final long colorUpperX;
    public static final long colorUpperY;
    public static final long colorUpperZ;
    /**
     * The declarations continue the same letter sequence, first with the suffix 0, then 1 and 2,
     * and end with two fields carrying the suffix 3. The static block assigns them in exactly this
     * order, so each assignment sits at the same relative position as its declaration.
     */
    public static final long colorLowerA0;
    public static final long colorLowerB0;
    public static final long colorLowerC0;
    public static final long colorLowerD0;
    public static final long colorLowerE0;
    public static final long colorLowerF0;
    public static final long colorLowerG0;
    public static final long colorLowerH0;
    public static final long colorLowerI0;
    public static final long colorLowerJ0;
    public static final long colorLowerK0;
    public static final long colorLowerL0;
    public static final long colorLowerM0;
    public static final long colorLowerN0;
    public static final long colorLowerO0;
    public static final long colorLowerP0;
    public static final long colorLowerQ0;
    public static final long colorLowerR0;
    public static final long colorLowerS0;
    public static final long colorLowerT0;
    public static final long colorLowerU0;
    public static final long colorLowerV0;
    public static final long colorLowerW0;
    public static final long colorLowerX0;
    public static final long colorLowerY0;
    public static final long colorLowerZ0;
    public static final long colorUpperA0;
    public static final long colorUpperB0;
    public static final long colorUpperC0;
    public static final long colorUpperD0;
    public static final long colorUpperE0;
    public static final long colorUpperF0;
    public static final long colorUpperG0;
    public static final long colorUpperH0;
    public static final long colorUpperI0;
    public static final long colorUpperJ0;
    public static final long colorUpperK0;
    public static final long colorUpperL0;
    public static final long colorUpperM0;
    public static final long colorUpperN0;
    public static final long colorUpperO0;
    public static final long colorUpperP0;
    public static final long colorUpperQ0;
    public static final long colorUpperR0;
    public static final long colorUpperS0;
    public static final long colorUpperT0;
    public static final long colorUpperU0;
    public static final long colorUpperV0;
    public static final long colorUpperW0;
    public static final long colorUpperX0;
    public static final long colorUpperY0;
    public static final long colorUpperZ0;
    public static final long colorLowerA1;
    public static final long colorLowerB1;
    public static final long colorLowerC1;
    public static final long colorLowerD1;
    public static final long colorLowerE1;
    public static final long colorLowerF1;
    public static final long colorLowerG1;
    public static final long colorLowerH1;
    public static final long colorLowerI1;
    public static final long colorLowerJ1;
    public static final long colorLowerK1;
    public static final long colorLowerL1;
    public static final long colorLowerM1;
    public static final long colorLowerN1;
    public static final long colorLowerO1;
    public static final long colorLowerP1;
    public static final long colorLowerQ1;
    public static final long colorLowerR1;
    public static final long colorLowerS1;
    public static final long colorLowerT1;
    public static final long colorLowerU1;
    public static final long colorLowerV1;
    public static final long colorLowerW1;
    public static final long colorLowerX1;
    public static final long colorLowerY1;
    public static final long colorLowerZ1;
    public static final long colorUpperA1;
    public static final long colorUpperB1;
    public static final long colorUpperC1;
    public static final long colorUpperD1;
    public static final long colorUpperE1;
    public static final long colorUpperF1;
    public static final long colorUpperG1;
    public static final long colorUpperH1;
    public static final long colorUpperI1;
    public static final long colorUpperJ1;
    public static final long colorUpperK1;
    public static final long colorUpperL1;
    public static final long colorUpperM1;
    public static final long colorUpperN1;
    public static final long colorUpperO1;
    public static final long colorUpperP1;
    public static final long colorUpperQ1;
    public static final long colorUpperR1;
    public static final long colorUpperS1;
    public static final long colorUpperT1;
    public static final long colorUpperU1;
    public static final long colorUpperV1;
    public static final long colorUpperW1;
    public static final long colorUpperX1;
    public static final long colorUpperY1;
    public static final long colorUpperZ1;
    public static final long colorLowerA2;
    public static final long colorLowerB2;
    public static final long colorLowerC2;
    public static final long colorLowerD2;
    public static final long colorLowerE2;
    public static final long colorLowerF2;
    public static final long colorLowerG2;
    public static final long colorLowerH2;
    public static final long colorLowerI2;
    public static final long colorLowerJ2;
    public static final long colorLowerK2;
    public static final long colorLowerL2;
    public static final long colorLowerM2;
    public static final long colorLowerN2;
    public static final long colorLowerO2;
    public static final long colorLowerP2;
    public static final long colorLowerQ2;
    public static final long colorLowerR2;
    public static final long colorLowerS2;
    public static final long colorLowerT2;
    public static final long colorLowerU2;
    public static final long colorLowerV2;
    public static final long colorLowerW2;
    public static final long colorLowerX2;
    public static final long colorLowerY2;
    public static final long colorLowerZ2;
    public static final long colorUpperA2;
    public static final long colorUpperB2;
    public static final long colorUpperC2;
    public static final long colorUpperD2;
    public static final long colorUpperE2;
    public static final long colorUpperF2;
    public static final long colorUpperG2;
    public static final long colorUpperH2;
    public static final long colorUpperI2;
    public static final long colorUpperJ2;
    public static final long colorUpperK2;
    public static final long colorUpperL2;
    public static final long colorUpperM2;
    public static final long colorUpperN2;
    public static final long colorUpperO2;
    public static final long colorUpperP2;
    public static final long colorUpperQ2;
    public static final long colorUpperR2;
    public static final long colorUpperS2;
    public static final long colorUpperT2;
    public static final long colorUpperU2;
    public static final long colorUpperV2;
    public static final long colorUpperW2;
    public static final long colorUpperX2;
    public static final long colorUpperY2;
    public static final long colorUpperZ2;
    public static final long colorLowerA3;
    public static final long colorLowerB3;

    /**
     * Calling one of these getters starts initialization of the class if it has not run yet.
     * Callers outside this class's own initialization therefore receive the converted value, not
     * the zero a long holds before it is assigned.
     */
    public static final long getColorLowerL2() {
        return colorLowerL2;
    }

    /**
     * Each getter is a static method declared final. A subclass of this abstract class therefore
     * cannot declare a static method with the same signature to hide it, so every call through a
     * subclass name reaches these bodies.
     */
    public static final long getColorLowerU1() {
        return colorLowerU1;
    }

    public static final long getColorUpperQ0() {
        return colorUpperQ0;
    }

    public static final long getColorLowerC2() {
        return colorLowerC2;
    }

    /**
     * The getters are listed in an order unrelated to the field declarations. To pair a getter
     * with its assignment in the static block, search by name rather than by position.
     */
    public static final long getColorUpperB() {
        return colorUpperB;
    }

    public static final long getColorUpperM2() {
        return colorUpperM2;
    }

    public static final long getColorLowerH0() {
        return colorLowerH0;
    }

    public static final long getColorUpperD1() {
        return colorUpperD1;
    }

    public static final long getColorUpperT0() {
        return colorUpperT0;
    }

    public static final long getColorLowerD2() {
        return colorLowerD2;
    }

    public static final long getColorLowerH1() {
        return colorLowerH1;
    }

    public static final long getColorUpperV2() {
        return colorUpperV2;
    }

    public static final long getColorLowerK0() {
        return colorLowerK0;
    }

    public static final long getColorLowerT() {
        return colorLowerT;
    }

    public static final long getColorLowerZ2() {
        return colorLowerZ2;
    }

    public static final long getColorLowerM2() {
        return colorLowerM2;
    }

    public static final long getColorUpperA1() {
        return colorUpperA1;
    }

    public static final long getColorUpperL0() {
        return colorUpperL0;
    }

    public static final long getColorUpperQ1() {
        return colorUpperQ1;
    }

    public static final long getColorUpperC() {
        return colorUpperC;
    }

    public static final long getColorUpperS2() {
        return colorUpperS2;
    }

    public static final long getColorLowerC0() {
        return colorLowerC0;
    }

    public static final long getColorLowerG() {
        return colorLowerG;
    }

    public static final long getColorUpperU0() {
        return colorUpperU0;
    }

    public static final long getColorLowerJ2() {
        return colorLowerJ2;
    }

    public static final long getColorLowerW1() {
        return colorLowerW1;
    }

    public static final long getColorLowerY0() {
        return colorLowerY0;
    }

    public static final long getColorLowerL0() {
        return colorLowerL0;
    }

    public static final long getColorLowerZ() {
        return colorLowerZ;
    }

    public static final long getColorUpperO2() {
        return colorUpperO2;
    }

    public static final long getColorUpperP() {
        return colorUpperP;
    }

    public static final long getColorLowerS() {
        return colorLowerS;
    }

    public static final long getColorUpperR0() {
        return colorUpperR0;
    }

    public static final long getColorLowerF2() {
        return colorLowerF2;
    }

    public static final long getColorLowerF1() {
        return colorLowerF1;
    }

    public static final long getColorUpperK0() {
        return colorUpperK0;
    }

    public static final long getColorLowerI0() {
        return colorLowerI0;
    }

    public static final long getColorLowerV() {
        return colorLowerV;
    }

    public static final long getColorLowerX2() {
        return colorLowerX2;
    }

    public static final long getColorLowerB0() {
        return colorLowerB0;
    }

    public static final long getColorLowerS1() {
        return colorLowerS1;
    }

    public static final long getColorUpperN0() {
        return colorUpperN0;
    }

    public static final long getColorUpperO1() {
        return colorUpperO1;
    }

    public static final long getColorLowerV1() {
        return colorLowerV1;
    }

    public static final long getColorUpperK2() {
        return colorUpperK2;
    }

    public static final long getColorLowerE0() {
        return colorLowerE0;
    }

    public static final long getColorLowerE() {
        return colorLowerE;
    }

    public static final long getColorUpperN2() {
        return colorUpperN2;
    }

    public static final long getColorLowerB2() {
        return colorLowerB2;
    }

    public static final long getColorLowerM1() {
        return colorLowerM1;
    }

    public static final long getColorLowerW0() {
        return colorLowerW0;
    }

    public static final long getColorLowerE2() {
        return colorLowerE2;
    }

    public static final long getColorLowerR() {
        return colorLowerR;
    }

    public static final long getColorUpperE2() {
        return colorUpperE2;
    }

    public static final long getColorUpperN() {
        return colorUpperN;
    }

    public static final long getColorLowerU() {
        return colorLowerU;
    }

    public static final long getColorUpperJ0() {
        return colorUpperJ0;
    }

    public static final long getColorUpperV1() {
        return colorUpperV1;
    }

    public static final long getColorUpperE1() {
        return colorUpperE1;
    }

    public static final long getColorUpperM0() {
        return colorUpperM0;
    }

    public static final long getColorLowerA0() {
        return colorLowerA0;
    }

    public static final long getColorLowerL() {
        return colorLowerL;
    }

    public static final long getColorUpperW2() {
        return colorUpperW2;
    }

    public static final long getColorLowerD0() {
        return colorLowerD0;
    }

    public static final long getColorLowerQ1() {
        return colorLowerQ1;
    }

    public static final long getColorUpperD0() {
        return colorUpperD0;
    }

    public static final long getColorLowerN2() {
        return colorLowerN2;
    }

    public static final long getColorLowerL1() {
        return colorLowerL1;
    }

    public static final long getColorUpperI2() {
        return colorUpperI2;
    }

    public static final long getColorUpperU() {
        return colorUpperU;
    }

    public static final long getColorUpperD() {
        return colorUpperD;
    }

    public static final long getColorUpperD2() {
        return colorUpperD2;
    }

    public static final long getColorUpperZ1() {
        return colorUpperZ1;
    }

    public static final long getColorLowerK1() {
        return colorLowerK1;
    }

    public static final long getColorUpperV0() {
        return colorUpperV0;
    }

    public static final long getColorUpperU1() {
        return colorUpperU1;
    }

    public static final long getColorLowerP() {
        return colorLowerP;
    }

    public static final long getColorUpperC2() {
        return colorUpperC2;
    }

    public static final long getColorLowerM0() {
        return colorLowerM0;
    }

    public static final long getColorLowerK() {
        return colorLowerK;
    }

    public static final long getColorUpperH0() {
        return colorUpperH0;
    }

    public static final long getColorUpperT1() {
        return colorUpperT1;
    }

    public static final long getColorUpperH1() {
        return colorUpperH1;
    }

    public static final long getColorUpperC0() {
        return colorUpperC0;
    }

    public static final long getColorUpperY() {
        return colorUpperY;
    }

    public static final long getColorLowerJ() {
        return colorLowerJ;
    }

    public static final long getColorUpperZ2() {
        return colorUpperZ2;
    }

    public static final long getColorUpperT() {
        return colorUpperT;
    }

    public static final long getColorLowerO1() {
        return colorLowerO1;
    }

    public static final long getColorUpperB0() {
        return colorUpperB0;
    }

    public static final long getColorLowerQ2() {
        return colorLowerQ2;
    }

    public static final long getColorLowerJ1() {
        return colorLowerJ1;
    }

    public static final long getColorUpperG2() {
        return colorUpperG2;
    }

    public static final long getColorUpperS() {
        return colorUpperS;
    }

    public static final long getColorUpperI1() {
        return colorUpperI1;
    }

    public static final long getColorUpperB2() {
        return colorUpperB2;
    }

    public static final long getColorUpperX1() {
        return colorUpperX1;
    }

    public static final long getColorLowerX1() {
        return colorLowerX1;
    }

    public static final long getColorLowerA3() {
        return colorLowerA3;
    }

    public static final long getColorUpperS1() {
        return colorUpperS1;
    }

    public static final long getColorLowerN() {
        return colorLowerN;
    }

    public static final long getColorUpperP2() {
        return colorUpperP2;
    }

    public static final long getColorLowerR2() {
        return colorLowerR2;
    }

    public static final long getColorLowerI() {
        return colorLowerI;
    }

    public static final long getColorLowerR1() {
        return colorLowerR1;
    }

    public static final long getColorUpperF0() {
        return colorUpperF0;
    }

    public static final long getColorLowerG2() {
        return colorLowerG2;
    }

    public static final long getColorUpperH() {
        return colorUpperH;
    }

    public static final long getColorUpperA0() {
        return colorUpperA0;
    }

    public static final long getColorUpperJ2() {
        return colorUpperJ2;
    }

    public static final long getColorUpperW() {
        return colorUpperW;
    }

    public static final long getColorLowerW() {
        return colorLowerW;
    }

    public static final long getColorUpperZ0() {
        return colorUpperZ0;
    }

    public static final long getColorUpperR() {
        return colorUpperR;
    }

    public static final long getColorLowerA2() {
        return colorLowerA2;
    }

    public static final long getColorLowerE1() {
        return colorLowerE1;
    }

    public static final long getColorUpperO0() {
        return colorUpperO0;
    }

    public static final long getColorLowerQ0() {
        return colorLowerQ0;
    }

    public static final long getColorLowerQ() {
        return colorLowerQ;
    }

    public static final long getColorLowerW2() {
        return colorLowerW2;
    }

    public static final long getColorLowerF0() {
        return colorLowerF0;
    }

    public static final long getColorUpperJ1() {
        return colorUpperJ1;
    }

    public static final long getColorUpperI0() {
        return colorUpperI0;
    }

    public static final long getColorUpperN1() {
        return colorUpperN1;
    }

    public static final long getColorLowerY1() {
        return colorLowerY1;
    }

    public static final long getColorLowerB3() {
        return colorLowerB3;
    }

    public static final long getColorUpperZ() {
        return colorUpperZ;
    }

    public static final long getColorLowerD() {
        return colorLowerD;
    }

    public static final long getColorUpperQ2() {
        return colorUpperQ2;
    }

    public static final long getColorLowerS2() {
        return colorLowerS2;
    }

    public static final long getColorLowerP1() {
        return colorLowerP1;
    }

    public static final long getColorLowerV0() {
        return colorLowerV0;
    }

    public static final long getColorLowerH2() {
        return colorLowerH2;
    }

    public static final long getColorUpperI() {
        return colorUpperI;
    }

    public static final long getColorUpperH2() {
        return colorUpperH2;
    }

    public static final long getColorUpperM() {
        return colorUpperM;
    }

    public static final long getColorLowerX() {
        return colorLowerX;
    }

    public static final long getColorLowerA1() {
        return colorLowerA1;
    }

    public static final long getColorUpperY1() {
        return colorUpperY1;
    }

    public static final long getColorLowerC1() {
        return colorLowerC1;
    }

    public static final long getColorUpperP0() {
        return colorUpperP0;
    }

    public static final long getColorLowerR0() {
        return colorLowerR0;
    }

    public static final long getColorLowerO() {
        return colorLowerO;
    }

    public static final long getColorLowerU2() {
        return colorLowerU2;
    }

    public static final long getColorLowerG0() {
        return colorLowerG0;
    }

    public static final long getColorUpperG() {
        return colorUpperG;
    }

    public static final long getColorUpperG0() {
        return colorUpperG0;
    }

    public static final long getColorUpperL1() {
        return colorUpperL1;
    }

    public static final long getColorLowerD1() {
        return colorLowerD1;
    }

    public static final long getColorUpperY0() {
        return colorUpperY0;
    }

    public static final long getColorUpperX() {
        return colorUpperX;
    }

    public static final long getColorLowerB() {
        return colorLowerB;
    }

    public static final long getColorLowerV2() {
        return colorLowerV2;
    }

    public static final long getColorLowerP0() {
        return colorLowerP0;
    }

    public static final long getColorLowerN1() {
        return colorLowerN1;
    }

    public static final long getColorLowerT0() {
        return colorLowerT0;
    }

    public static final long getColorUpperM1() {
        return colorUpperM1;
    }

    public static final long getColorUpperG1() {
        return colorUpperG1;
    }

    public static final long getColorUpperF2() {
        return colorUpperF2;
    }

    public static final long getColorUpperK() {
        return colorUpperK;
    }

    public static final long getColorLowerC() {
        return colorLowerC;
    }

    public static final long getColorUpperY2() {
        return colorUpperY2;
    }

    public static final long getColorUpperW1() {
        return colorUpperW1;
    }

    public static final long getColorLowerI1() {
        return colorLowerI1;
    }

    public static final long getColorLowerU0() {
        return colorLowerU0;
    }

    public static final long getColorLowerP2() {
        return colorLowerP2;
    }

    public static final long getColorLowerM() {
        return colorLowerM;
    }

    public static final long getColorUpperA2() {
        return colorUpperA2;
    }

    public static final long getColorUpperL() {
        return colorUpperL;
    }

    public static final long getColorUpperF() {
        return colorUpperF;
    }

    public static final long getColorUpperE0() {
        return colorUpperE0;
    }

    public static final long getColorUpperR1() {
        return colorUpperR1;
    }

    public static final long getColorLowerB1() {
        return colorLowerB1;
    }

    public static final long getColorUpperX0() {
        return colorUpperX0;
    }

    public static final long getColorUpperV() {
        return colorUpperV;
    }

    public static final long getColorLowerH() {
        return colorLowerH;
    }

    public static final long getColorLowerT2() {
        return colorLowerT2;
    }

    public static final long getColorLowerO0() {
        return colorLowerO0;
    }

    public static final long getColorUpperB1() {
        return colorUpperB1;
    }

    public static final long getColorLowerZ0() {
        return colorLowerZ0;
    }

    public static final long getColorUpperK1() {
        return colorUpperK1;
    }

    public static final long getColorUpperF1() {
        return colorUpperF1;
    }

    public static final long getColorUpperT2() {
        return colorUpperT2;
    }

    public static final long getColorUpperQ() {
        return colorUpperQ;
    }

    public static final long getColorLowerA() {
        return colorLowerA;
    }

    public static final long getColorUpperX2() {
        return colorUpperX2;
    }

    public static final long getColorLowerK2() {
        return colorLowerK2;
    }

    public static final long getColorLowerG1() {
        return colorLowerG1;
    }

    public static final long getColorLowerS0() {
        return colorLowerS0;
    }

    public static final long getColorLowerO2() {
        return colorLowerO2;
    }

    public static final long getColorUpperA() {
        return colorUpperA;
    }

    public static final long getColorLowerY2() {
        return colorLowerY2;
    }

    public static final long getColorUpperJ() {
        return colorUpperJ;
    }

    public static final long getColorUpperE() {
        return colorUpperE;
    }

    public static final long getColorUpperS0() {
        return colorUpperS0;
    }

    public static final long getColorUpperP1() {
        return colorUpperP1;
    }

    public static final long getColorLowerZ1() {
        return colorLowerZ1;
    }

    public static final long getColorUpperW0() {
        return colorUpperW0;
    }

    public static final long getColorLowerJ0() {
        return colorLowerJ0;
    }

    public static final long getColorLowerF() {
        return colorLowerF;
    }

    public static final long getColorUpperR2() {
        return colorUpperR2;
    }

    public static final long getColorLowerN0() {
        return colorLowerN0;
    }

    public static final long getColorUpperC1() {
        return colorUpperC1;
    }

    public static final long getColorLowerX0() {
        return colorLowerX0;
    }

    public static final long getColorLowerI2() {
        return colorLowerI2;
    }

    public static final long getColorLowerT1() {
        return colorLowerT1;
    }

    public static final long getColorUpperU2() {
        return colorUpperU2;
    }

    public static final long getColorUpperO() {
        return colorUpperO;
    }

    public static final long getColorLowerY() {
        return colorLowerY;
    }

    public static final long getColorUpperL2() {
        return colorUpperL2;
    }

    static {
        // The initializer runs once and assigns the fields in the order written. Java requires
        // each blank final static field to be assigned exactly once on every path through this
        // block, so a deleted or duplicated line stops the class from compiling. If fromArgb
        // throws for any literal, class initialization fails with ExceptionInInitializerError, and
        // later uses of the class raise NoClassDefFoundError.
        colorLowerA = ColorConverter.fromArgb(4285551241L);
        // colorLowerF, colorLowerJ, colorLowerN, colorUpperE and many fields further down reuse
        // the literal given to colorLowerB, so those names hold equal values. Each line is still a
        // separate call, so editing one of them leaves the others unchanged.
        colorLowerB = ColorConverter.fromArgb(4294967295L);
        colorLowerC = ColorConverter.fromArgb(4294040575L);
        colorLowerD = ColorConverter.fromArgb(4280880193L);
        colorLowerE = ColorConverter.fromArgb(4284897903L);
        colorLowerF = ColorConverter.fromArgb(4294967295L);
        colorLowerG = ColorConverter.fromArgb(4293778934L);
        colorLowerH = ColorConverter.fromArgb(4280358953L);
        colorLowerI = ColorConverter.fromArgb(4286599510L);
        colorLowerJ = ColorConverter.fromArgb(4294967295L);
        colorLowerK = ColorConverter.fromArgb(4294957532L);
        colorLowerL = ColorConverter.fromArgb(4281470998L);
        colorLowerM = ColorConverter.fromArgb(4290386458L);
        colorLowerN = ColorConverter.fromArgb(4294967295L);
        colorLowerO = ColorConverter.fromArgb(4294957782L);
        colorLowerP = ColorConverter.fromArgb(4282449922L);
        // colorLowerQ and colorLowerS share one literal, and colorLowerR and colorLowerT share
        // another, so this short run alternates between two values.
        colorLowerQ = ColorConverter.fromArgb(4294965246L);
        colorLowerR = ColorConverter.fromArgb(4280162848L);
        colorLowerS = ColorConverter.fromArgb(4294965246L);
        colorLowerT = ColorConverter.fromArgb(4280162848L);
        colorLowerU = ColorConverter.fromArgb(4293517290L);
        colorLowerV = ColorConverter.fromArgb(4283123021L);
        colorLowerW = ColorConverter.fromArgb(4286346622L);
        colorLowerX = ColorConverter.fromArgb(4291675342L);
        // The literal given to colorLowerY appears again in colorLowerH0, colorUpperL0 and
        // colorUpperQ0. It also fills every second field from colorUpperA2 to colorUpperI2, among
        // other places, so those fields all compare equal.
        colorLowerY = ColorConverter.fromArgb(4278190080L);
        colorLowerZ = ColorConverter.fromArgb(4281544501L);
        // colorUpperA through colorUpperI form a run of nine literals. colorLowerJ0 through
        // colorLowerR0 repeat it unchanged, and its last seven values recur for colorUpperU0
        // through colorLowerA1. An edit to one copy leaves the other copies as they were.
        colorUpperA = ColorConverter.fromArgb(4294438646L);
        colorUpperB = ColorConverter.fromArgb(4292655608L);
        colorUpperC = ColorConverter.fromArgb(4292925663L);
        colorUpperD = ColorConverter.fromArgb(4294965246L);
        colorUpperE = ColorConverter.fromArgb(4294967295L);
        colorUpperF = ColorConverter.fromArgb(4294636025L);
        colorUpperG = ColorConverter.fromArgb(4294241267L);
        colorUpperH = ColorConverter.fromArgb(4293846765L);
        colorUpperI = ColorConverter.fromArgb(4293452008L);
        colorUpperJ = ColorConverter.fromArgb(4283643500L);
        // From colorUpperK to colorUpperY, every second field takes the colorLowerB literal and
        // the fields between carry differing values. The same alternation returns from
        // colorLowerT0 to colorUpperH0.
        colorUpperK = ColorConverter.fromArgb(4294967295L);
        colorUpperL = ColorConverter.fromArgb(4287064225L);
        colorUpperM = ColorConverter.fromArgb(4294967295L);
        colorUpperN = ColorConverter.fromArgb(4283055954L);
        colorUpperO = ColorConverter.fromArgb(4294967295L);
        colorUpperP = ColorConverter.fromArgb(4286410885L);
        colorUpperQ = ColorConverter.fromArgb(4294967295L);
        colorUpperR = ColorConverter.fromArgb(4284561212L);
        colorUpperS = ColorConverter.fromArgb(4294967295L);
        colorUpperT = ColorConverter.fromArgb(4288243564L);
        colorUpperU = ColorConverter.fromArgb(4294967295L);
        colorUpperV = ColorConverter.fromArgb(4287365129L);
        colorUpperW = ColorConverter.fromArgb(4294967295L);
        colorUpperX = ColorConverter.fromArgb(4292490286L);
        colorUpperY = ColorConverter.fromArgb(4294967295L);
        // colorUpperZ through colorLowerD0 repeat the five literals of colorLowerQ through
        // colorLowerU in the same order. colorLowerE0 then departs from that run, but colorLowerH0
        // and colorLowerI0 again match colorLowerY and colorLowerZ.
        colorUpperZ = ColorConverter.fromArgb(4294965246L);
        colorLowerA0 = ColorConverter.fromArgb(4280162848L);
        colorLowerB0 = ColorConverter.fromArgb(4294965246L);
        colorLowerC0 = ColorConverter.fromArgb(4280162848L);
        colorLowerD0 = ColorConverter.fromArgb(4293517290L);
        colorLowerE0 = ColorConverter.fromArgb(4282859849L);
        colorLowerF0 = ColorConverter.fromArgb(4284702054L);
        colorLowerG0 = ColorConverter.fromArgb(4286544002L);
        colorLowerH0 = ColorConverter.fromArgb(4278190080L);
        colorLowerI0 = ColorConverter.fromArgb(4281544501L);
        colorLowerJ0 = ColorConverter.fromArgb(4294438646L);
        colorLowerK0 = ColorConverter.fromArgb(4292655608L);
        colorLowerL0 = ColorConverter.fromArgb(4292925663L);
        colorLowerM0 = ColorConverter.fromArgb(4294965246L);
        colorLowerN0 = ColorConverter.fromArgb(4294967295L);
        colorLowerO0 = ColorConverter.fromArgb(4294636025L);
        colorLowerP0 = ColorConverter.fromArgb(4294241267L);
        colorLowerQ0 = ColorConverter.fromArgb(4293846765L);
        colorLowerR0 = ColorConverter.fromArgb(4293452008L);
        colorLowerS0 = ColorConverter.fromArgb(4281341001L);
        colorLowerT0 = ColorConverter.fromArgb(4294967295L);
        // colorLowerU0, colorLowerY0, colorUpperC0 and colorUpperG0 reuse the literals of
        // colorUpperJ, colorUpperN, colorUpperR and colorUpperV, in that order. The two
        // alternating runs therefore share four of their varying values.
        colorLowerU0 = ColorConverter.fromArgb(4283643500L);
        colorLowerV0 = ColorConverter.fromArgb(4294967295L);
        colorLowerW0 = ColorConverter.fromArgb(4280819248L);
        colorLowerX0 = ColorConverter.fromArgb(4294967295L);
        colorLowerY0 = ColorConverter.fromArgb(4283055954L);
        colorLowerZ0 = ColorConverter.fromArgb(4294967295L);
        colorUpperA0 = ColorConverter.fromArgb(4282062620L);
        colorUpperB0 = ColorConverter.fromArgb(4294967295L);
        colorUpperC0 = ColorConverter.fromArgb(4284561212L);
        colorUpperD0 = ColorConverter.fromArgb(4294967295L);
        colorUpperE0 = ColorConverter.fromArgb(4283301890L);
        colorUpperF0 = ColorConverter.fromArgb(4294967295L);
        colorUpperG0 = ColorConverter.fromArgb(4287365129L);
        colorUpperH0 = ColorConverter.fromArgb(4294967295L);
        colorUpperI0 = ColorConverter.fromArgb(4294965246L);
        colorUpperJ0 = ColorConverter.fromArgb(4280162848L);
        colorUpperK0 = ColorConverter.fromArgb(4294965246L);
        colorUpperL0 = ColorConverter.fromArgb(4278190080L);
        colorUpperM0 = ColorConverter.fromArgb(4293517290L);
        colorUpperN0 = ColorConverter.fromArgb(4280754730L);
        // colorUpperO0 and colorUpperP0 get the same literal, and colorLowerE0 uses it too, so all
        // three fields are equal.
        colorUpperO0 = ColorConverter.fromArgb(4282859849L);
        colorUpperP0 = ColorConverter.fromArgb(4282859849L);
        colorUpperQ0 = ColorConverter.fromArgb(4278190080L);
        colorUpperR0 = ColorConverter.fromArgb(4281544501L);
        colorUpperS0 = ColorConverter.fromArgb(4294967295L);
        colorUpperT0 = ColorConverter.fromArgb(4294436607L);
        colorUpperU0 = ColorConverter.fromArgb(4292925663L);
        colorUpperV0 = ColorConverter.fromArgb(4294965246L);
        colorUpperW0 = ColorConverter.fromArgb(4294967295L);
        colorUpperX0 = ColorConverter.fromArgb(4294636025L);
        colorUpperY0 = ColorConverter.fromArgb(4294241267L);
        colorUpperZ0 = ColorConverter.fromArgb(4293846765L);
        colorLowerA1 = ColorConverter.fromArgb(4293452008L);
        colorLowerB1 = ColorConverter.fromArgb(4292655608L);
        colorLowerC1 = ColorConverter.fromArgb(4282327896L);
        colorLowerD1 = ColorConverter.fromArgb(4283906672L);
        // colorLowerE1, colorLowerI1, colorLowerM1 and colorLowerQ1 repeat the literals of
        // colorLowerC, colorLowerG, colorLowerK and colorLowerO. In both runs the fields stand
        // four apart, so the pattern lines up field for field.
        colorLowerE1 = ColorConverter.fromArgb(4294040575L);
        colorLowerF1 = ColorConverter.fromArgb(4291936729L);
        colorLowerG1 = ColorConverter.fromArgb(4281805887L);
        colorLowerH1 = ColorConverter.fromArgb(4283318870L);
        colorLowerI1 = ColorConverter.fromArgb(4293778934L);
        colorLowerJ1 = ColorConverter.fromArgb(4294162364L);
        colorLowerK1 = ColorConverter.fromArgb(4283114794L);
        colorLowerL1 = ColorConverter.fromArgb(4284889663L);
        colorLowerM1 = ColorConverter.fromArgb(4294957532L);
        colorLowerN1 = ColorConverter.fromArgb(4294948011L);
        colorLowerO1 = ColorConverter.fromArgb(4285071365L);
        colorLowerP1 = ColorConverter.fromArgb(4287823882L);
        colorLowerQ1 = ColorConverter.fromArgb(4294957782L);
        // From colorLowerR1 to colorLowerU1, two literals alternate. The first is shared with
        // colorUpperD1, colorLowerA2, colorLowerC2, colorLowerM2, colorUpperJ2, colorUpperL2 and
        // colorUpperV2. The second is the colorUpperI literal and its copies.
        colorLowerR1 = ColorConverter.fromArgb(4279570967L);
        colorLowerS1 = ColorConverter.fromArgb(4293452008L);
        colorLowerT1 = ColorConverter.fromArgb(4279570967L);
        colorLowerU1 = ColorConverter.fromArgb(4293452008L);
        // colorLowerV1, colorLowerY1, colorLowerE2 and colorUpperN2 all reuse the colorLowerV
        // literal. colorLowerW1 reuses the one given to colorLowerX.
        colorLowerV1 = ColorConverter.fromArgb(4283123021L);
        colorLowerW1 = ColorConverter.fromArgb(4291675342L);
        colorLowerX1 = ColorConverter.fromArgb(4288056984L);
        colorLowerY1 = ColorConverter.fromArgb(4283123021L);
        colorLowerZ1 = ColorConverter.fromArgb(4278190080L);
        colorUpperA1 = ColorConverter.fromArgb(4293452008L);
        colorUpperB1 = ColorConverter.fromArgb(4281544501L);
        // colorUpperC1 repeats the literal of colorLowerA, the first field this block assigns.
        // colorUpperB1 on the line above repeats that of colorLowerZ.
        colorUpperC1 = ColorConverter.fromArgb(4285551241L);
        colorUpperD1 = ColorConverter.fromArgb(4279570967L);
        // colorUpperE1 through colorUpperJ1 give a run of six literals. The same run recurs in
        // order for colorLowerN2 through colorLowerS2 and again for colorUpperW2 through
        // colorLowerB3, so these three runs hold equal values field for field.
        colorUpperE1 = ColorConverter.fromArgb(4282136638L);
        colorUpperF1 = ColorConverter.fromArgb(4279242002L);
        colorUpperG1 = ColorConverter.fromArgb(4280162848L);
        colorUpperH1 = ColorConverter.fromArgb(4280426020L);
        colorUpperI1 = ColorConverter.fromArgb(4281084206L);
        colorUpperJ1 = ColorConverter.fromArgb(4281807673L);
        // The literals of colorUpperK1, colorUpperO1, colorUpperS1 and colorUpperW1 reappear as
        // colorLowerV2, colorLowerZ2, colorUpperD2 and colorUpperH2. Between them, colorUpperN1,
        // colorUpperR1, colorUpperV1 and colorUpperZ1 all take the colorLowerY literal.
        colorUpperK1 = ColorConverter.fromArgb(4292918781L);
        colorUpperL1 = ColorConverter.fromArgb(4280485436L);
        colorUpperM1 = ColorConverter.fromArgb(4288971967L);
        colorUpperN1 = ColorConverter.fromArgb(4278190080L);
        colorUpperO1 = ColorConverter.fromArgb(4292199902L);
        colorUpperP1 = ColorConverter.fromArgb(4280029732L);
        colorUpperQ1 = ColorConverter.fromArgb(4288318626L);
        colorUpperR1 = ColorConverter.fromArgb(4278190080L);
        colorUpperS1 = ColorConverter.fromArgb(4294491073L);
        colorUpperT1 = ColorConverter.fromArgb(4281076497L);
        colorUpperU1 = ColorConverter.fromArgb(4290282376L);
        colorUpperV1 = ColorConverter.fromArgb(4278190080L);
        colorUpperW1 = ColorConverter.fromArgb(4294949553L);
        colorUpperX1 = ColorConverter.fromArgb(4281794561L);
        colorUpperY1 = ColorConverter.fromArgb(4294923337L);
        colorUpperZ1 = ColorConverter.fromArgb(4278190080L);
        colorLowerA2 = ColorConverter.fromArgb(4279570967L);
        colorLowerB2 = ColorConverter.fromArgb(4293452008L);
        colorLowerC2 = ColorConverter.fromArgb(4279570967L);
        // colorLowerD2 shares its literal with colorLowerT2, colorLowerX2 and colorUpperO2.
        // colorLowerF2, two lines down, shares its literal with colorUpperP2 and colorUpperQ2.
        colorLowerD2 = ColorConverter.fromArgb(4294965755L);
        colorLowerE2 = ColorConverter.fromArgb(4283123021L);
        colorLowerF2 = ColorConverter.fromArgb(4291938515L);
        colorLowerG2 = ColorConverter.fromArgb(4289241258L);
        colorLowerH2 = ColorConverter.fromArgb(4287136138L);
        colorLowerI2 = ColorConverter.fromArgb(4278190080L);
        colorLowerJ2 = ColorConverter.fromArgb(4293452008L);
        colorLowerK2 = ColorConverter.fromArgb(4281084206L);
        colorLowerL2 = ColorConverter.fromArgb(4283972465L);
        colorLowerM2 = ColorConverter.fromArgb(4279570967L);
        colorLowerN2 = ColorConverter.fromArgb(4282136638L);
        colorLowerO2 = ColorConverter.fromArgb(4279242002L);
        colorLowerP2 = ColorConverter.fromArgb(4280162848L);
        colorLowerQ2 = ColorConverter.fromArgb(4280426020L);
        colorLowerR2 = ColorConverter.fromArgb(4281084206L);
        colorLowerS2 = ColorConverter.fromArgb(4281807673L);
        colorLowerT2 = ColorConverter.fromArgb(4294965755L);
        colorLowerU2 = ColorConverter.fromArgb(4278190080L);
        colorLowerV2 = ColorConverter.fromArgb(4292918781L);
        colorLowerW2 = ColorConverter.fromArgb(4278190080L);
        colorLowerX2 = ColorConverter.fromArgb(4294965755L);
        colorLowerY2 = ColorConverter.fromArgb(4278190080L);
        colorLowerZ2 = ColorConverter.fromArgb(4292199902L);
        colorUpperA2 = ColorConverter.fromArgb(4278190080L);
        // colorUpperB2 and colorUpperF2 share a literal of their own. It differs from the
        // colorLowerD2 literal, so these two groups do not hold equal values.
        colorUpperB2 = ColorConverter.fromArgb(4294965753L);
        colorUpperC2 = ColorConverter.fromArgb(4278190080L);
        colorUpperD2 = ColorConverter.fromArgb(4294491073L);
        colorUpperE2 = ColorConverter.fromArgb(4278190080L);
        colorUpperF2 = ColorConverter.fromArgb(4294965753L);
        colorUpperG2 = ColorConverter.fromArgb(4278190080L);
        colorUpperH2 = ColorConverter.fromArgb(4294949553L);
        colorUpperI2 = ColorConverter.fromArgb(4278190080L);
        colorUpperJ2 = ColorConverter.fromArgb(4279570967L);
        // colorUpperK2 takes the colorUpperI literal, and colorUpperJ2 and colorUpperL2 on either
        // side take the colorLowerR1 one. This repeats the two-value alternation seen from
        // colorLowerR1 to colorLowerU1.
        colorUpperK2 = ColorConverter.fromArgb(4293452008L);
        colorUpperL2 = ColorConverter.fromArgb(4279570967L);
        colorUpperM2 = ColorConverter.fromArgb(4294967295L);
        colorUpperN2 = ColorConverter.fromArgb(4283123021L);
        colorUpperO2 = ColorConverter.fromArgb(4294965755L);
        colorUpperP2 = ColorConverter.fromArgb(4291938515L);
        colorUpperQ2 = ColorConverter.fromArgb(4291938515L);
        colorUpperR2 = ColorConverter.fromArgb(4278190080L);
        colorUpperS2 = ColorConverter.fromArgb(4293452008L);
        colorUpperT2 = ColorConverter.fromArgb(4278190080L);
        colorUpperU2 = ColorConverter.fromArgb(4281867601L);
        colorUpperV2 = ColorConverter.fromArgb(4279570967L);
        colorUpperW2 = ColorConverter.fromArgb(4282136638L);
        colorUpperX2 = ColorConverter.fromArgb(4279242002L);
        colorUpperY2 = ColorConverter.fromArgb(4280162848L);
        colorUpperZ2 = ColorConverter.fromArgb(4280426020L);
        // colorLowerA3 and colorLowerB3 complete the third copy of the six-literal run that begins
        // at colorUpperW2. They are the last fields this block assigns.
        colorLowerA3 = ColorConverter.fromArgb(4281084206L);
        colorLowerB3 = ColorConverter.fromArgb(4281807673L);
    }
}
