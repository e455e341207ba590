/*
 * Sets the server addresses, the caching flag and the portal name on the shared App object, and
 * picks either a fixed development server or a production tenant backend according to app.isDebug.
 * The constructor drives everything. It first calls initFlavors, which fills a table of tenant
 * keys to backend domains and writes FLAVOR_BASE_DOMAIN and FLAVOR_BASE_URL. It then derives
 * BASE_DOMAIN, ROOT_DOMAIN, BASE_URL and enableCache, and last calls initPortalName. Nothing is
 * returned and all results go into App fields, so app.isDebug must already hold its final value
 * when this object is built.
 */
package com.rallavex.engageapp.shawn.Utils;

import com.rallavex.engageapp.App;

import java.util.HashMap;

/**
 * Building an instance is the whole interface: there are no public methods, so callers see its
 * work only through the App fields it writes.
 */
public class InitBuildConfigFlavor {

    /**
     * Maps a tenant key to an array whose single element is that tenant's backend domain, ending
     * in "/nuSource/"; every entry has exactly one element and only index 0 is ever read.
     */
    private HashMap<String, String[]> flavors;

    boolean isDebug;
    /**
     * The App whose public fields all three methods read and write; the private helpers reach it
     * through this field instead of a parameter.
     */
    App app;

    /**
     * app must be assigned before the helper calls because they dereference this.app; a null
     * argument throws NullPointerException at the first field access in initFlavors.
     */
    public InitBuildConfigFlavor(App app) {
        this.app = app;
        // Must run before the debug check, because the release branch reads
        // app.FLAVOR_BASE_DOMAIN, which initFlavors writes; swapping the order would read that
        // field before this class sets it.
        initFlavors();
        // In debug mode every address points at the development server, whatever the tenant table
        // holds.
        if (app.isDebug) {
            app.BASE_DOMAIN = "http://www.devserver.example/nuSource/";
            app.ROOT_DOMAIN = app.BASE_DOMAIN.replace("/nuSource/", "");
            // enableCache is false only in debug; the release branch below sets it to true.
            app.enableCache = false;
        } else {
            app.BASE_DOMAIN = app.FLAVOR_BASE_DOMAIN;
            app.ROOT_DOMAIN = app.BASE_DOMAIN.replace("/nuSource/", "");
            app.enableCache = true;
        }
        app.BASE_URL = app.BASE_DOMAIN + "api/v1/";
        // Called last; it reads only app.isDebug, so it does not depend on the URL fields set
        // above.
        initPortalName();
    }

    /**
     * Fills the tenant table and then sets FLAVOR_BASE_DOMAIN and FLAVOR_BASE_URL, the only place
     * this class writes those two App fields. Release mode depends on the "HazelTutorials" key
     * being present in the table.
     */
    private void initFlavors() {
        // A new HashMap is created on each call, and every key below is distinct, so no put
        // replaces an earlier entry.
        flavors = new HashMap<>();
        // Every domain ends in "/nuSource/", so the ROOT_DOMAIN stripping and the "api/v1"
        // concatenation give well-formed URLs for any entry.
        flavors.put("RallavexMain", new String[]{"https://learnhub-api.learnhub.example/nuSource/"});
        flavors.put("TestApp", new String[]{"https://tenant02-api.learnhub.example/nuSource/"});
        flavors.put("SamarthAcademy", new String[]{"https://tenant03-api.learnhub.example/nuSource/"});
        flavors.put("MeritClass", new String[]{"https://tenant04-api.learnhub.example/nuSource/"});
        flavors.put("PremierTuition", new String[]{"https://tenant05-api.learnhub.example/nuSource/"});
        flavors.put("AspiringClasses", new String[]{"https://tenant06-api.learnhub.example/nuSource/"});
        flavors.put("AlphaMaths", new String[]{"https://tenant07-api.learnhub.example/nuSource/"});
        flavors.put("AMSCInstitute", new String[]{"https://tenant08-api.learnhub.example/nuSource/"});
        flavors.put("OnlineStudyPoint", new String[]{"https://tenant09-api.learnhub.example/nuSource/"});
        flavors.put("Skae", new String[]{"https://tenant10-api.learnhub.example/nuSource/"});
        flavors.put("QuantumLeap", new String[]{"https://tenant11-api.learnhub.example/nuSource/"});
        flavors.put("InfiniteSchoolOfLearning", new String[]{"https://tenant12-api.learnhub.example/nuSource/"});
        flavors.put("EdumindSkills", new String[]{"https://tenant13-api.learnhub.example/nuSource/"});
        flavors.put("MockDrill", new String[]{"https://tenant14-api.learnhub.example/nuSource/"});
        // Host names vary in shape: some lack the "-api" part and one entry below uses a separate
        // domain. The derivations only touch the path suffix, so the host shape does not matter.
        flavors.put("LakesCareerPoint", new String[]{"https://tenant15.learnhub.example/nuSource/"});
        flavors.put("SamvitTutorials", new String[]{"https://tenant16-api.learnhub.example/nuSource/"});
        flavors.put("NorthStudyCenter", new String[]{"https://tenant17-api.learnhub.example/nuSource/"});
        flavors.put("UniqueTutorials", new String[]{"https://tenant18-api.learnhub.example/nuSource/"});
        flavors.put("BrightLineInstitute", new String[]{"https://tenant19-api.learnhub.example/nuSource/"});
        flavors.put("OnlineStudyZone", new String[]{"https://tenant20-api.learnhub.example/nuSource/"});
        flavors.put("SuryaSikshaMandir", new String[]{"https://tenant21-api.learnhub.example/nuSource/"});
        flavors.put("ChemophilicAcademy", new String[]{"https://tenant22-api.learnhub.example/nuSource/"});
        flavors.put("MateIndia", new String[]{"https://tenant23-api.learnhub.example/nuSource/"});
        flavors.put("EduWizz", new String[]{"https://tenant24-api.learnhub.example/nuSource/"});
        flavors.put("ExcelComputerInstitute", new String[]{"https://tenant25-api.learnhub.example/nuSource/"});
        flavors.put("SuperLeaderAcademy", new String[]{"https://tenant26-api.learnhub.example/nuSource/"});
        flavors.put("ShakyamuniEducations", new String[]{"https://tenant27-api.learnhub.example/nuSource/"});
        flavors.put("Eduvertex", new String[]{"https://liveapi.tenant28.example/nuSource/"});
        flavors.put("NLPWellnessCoach", new String[]{"https://tenant29-api.learnhub.example/nuSource/"});
        flavors.put("ChemistryRocks", new String[]{"https://tenant30-api.learnhub.example/nuSource/"});
        flavors.put("ChemophilicEducation", new String[]{"https://tenant31-api.learnhub.example/nuSource/"});
        flavors.put("FastTech", new String[]{"https://tenant32-api.learnhub.example/nuSource/"});
        flavors.put("FinTechStudies", new String[]{"https://tenant33-api.learnhub.example/nuSource/"});
        flavors.put("Mathophilic", new String[]{"https://tenant34-api.learnhub.example/nuSource/"});
        flavors.put("AchieversAcademy", new String[]{"https://tenant35-api.learnhub.example/nuSource/"});
        flavors.put("CedarMathematicsAcademy", new String[]{"https://tenant36-api.learnhub.example/nuSource/"});
        flavors.put("MapleLearningCenter", new String[]{"https://tenant37-api.learnhub.example/nuSource/"});
        flavors.put("SkyllMe", new String[]{"https://tenant38-api.learnhub.example/nuSource/"});
        flavors.put("TinkerMojo", new String[]{"https://tenant39-api.learnhub.example/nuSource/"});
        flavors.put("Momentum", new String[]{"https://tenant40-api.learnhub.example/nuSource/"});
        flavors.put("DelhiSuper30", new String[]{"https://tenant41-api.learnhub.example/nuSource/"});
        flavors.put("KhungaAcademy", new String[]{"https://tenant42-api.learnhub.example/nuSource/"});
        flavors.put("SquadOnline", new String[]{"https://tenant43-api.learnhub.example/nuSource/"});
        flavors.put("PhysicsFoundation", new String[]{"https://tenant44-api.learnhub.example/nuSource/"});
        flavors.put("RKMClasses", new String[]{"https://tenant45-api.learnhub.example/nuSource/"});
        flavors.put("Onedayers", new String[]{"https://tenant46-api.learnhub.example/nuSource/"});
        flavors.put("AccountingMinds", new String[]{"https://tenant47-api.learnhub.example/nuSource/"});
        flavors.put("JChemistry", new String[]{"https://tenant48-api.learnhub.example/nuSource/"});
        flavors.put("KVClasses", new String[]{"https://tenant49-api.learnhub.example/nuSource/"});
        flavors.put("CogniznR", new String[]{"https://tenant50-api.learnhub.example/nuSource/"});
        flavors.put("Klassroom", new String[]{"https://tenant51.learnhub.example/nuSource/"});
        flavors.put("BirchClasses", new String[]{"https://tenant52-api.learnhub.example/nuSource/"});
        flavors.put("ValmikiGroup", new String[]{"https://tenant53-api.learnhub.example/nuSource/"});
        flavors.put("Jupiiter", new String[]{"https://tenant54-api.learnhub.example/nuSource/"});
        flavors.put("OakInstitute", new String[]{"https://tenant55-api.learnhub.example/nuSource/"});
        flavors.put("AVROnlineClasses", new String[]{"https://tenant56-api.learnhub.example/nuSource/"});
        flavors.put("ArjunaEducation", new String[]{"https://tenant57-api.learnhub.example/nuSource/"});
        flavors.put("GuruDrona", new String[]{"https://tenant58-api.learnhub.example/nuSource/"});
        flavors.put("ASCTraining", new String[]{"https://tenant59.learnhub.example/nuSource/"});
        flavors.put("LevelUp", new String[]{"https://tenant60-api.learnhub.example/nuSource/"});
        flavors.put("LarchCoaching", new String[]{"https://tenant61.learnhub.example/nuSource/"});
        flavors.put("AcademicGlobal", new String[]{"https://tenant62.learnhub.example/nuSource/"});
        flavors.put("Intellia", new String[]{"https://tenant63-api.learnhub.example/nuSource/"});
        flavors.put("Omotec", new String[]{"https://tenant64-api.learnhub.example/nuSource/"});
        flavors.put("Trendway", new String[]{"https://tenant65-api.learnhub.example/nuSource/"});
        flavors.put("WillowClasses", new String[]{"https://tenant66-api.learnhub.example/nuSource/"});
        flavors.put("ASFInstitute", new String[]{"https://tenant67-api.learnhub.example/nuSource/"});
        flavors.put("Vertex", new String[]{"https://tenant68-api.learnhub.example/nuSource/"});
        flavors.put("ARJInternational", new String[]{"https://tenant69-api.learnhub.example/nuSource/"});
        flavors.put("EduAsia", new String[]{"https://tenant70-api.learnhub.example/nuSource/"});
        flavors.put("AhamAathmaVidyalaya", new String[]{"https://tenant71-api.learnhub.example/nuSource/"});
        flavors.put("RGElearning", new String[]{"https://tenant72-api.learnhub.example/nuSource/"});
        flavors.put("CareerPowerKanpur", new String[]{"https://tenant73-api.learnhub.example/nuSource/"});
        flavors.put("SanskaarELearning", new String[]{"https://tenant74-api.learnhub.example/nuSource/"});
        flavors.put("SritechAcademy", new String[]{"https://tenant75-api.learnhub.example/nuSource/"});
        flavors.put("PISRaichur", new String[]{"https://tenant76-api.learnhub.example/nuSource/"});
        flavors.put("SuperLifeSkills", new String[]{"https://tenant77-api.learnhub.example/nuSource/"});
        flavors.put("Eduviar", new String[]{"https://tenant78-api.learnhub.example/nuSource/"});
        flavors.put("SSVK", new String[]{"https://tenant79-api.learnhub.example/nuSource/"});
        flavors.put("DPSR", new String[]{"https://tenant80-api.learnhub.example/nuSource/"});
        flavors.put("IconScienceHub", new String[]{"https://tenant81-api.learnhub.example/nuSource/"});
        flavors.put("Learnys", new String[]{"https://tenant82-api.learnhub.example/nuSource/"});
        flavors.put("PineEducation", new String[]{"https://tenant83-api.learnhub.example/nuSource/"});
        flavors.put("SBES", new String[]{"https://tenant84-api.learnhub.example/nuSource/"});
        flavors.put("ElmAchieverClasses", new String[]{"https://tenant85-api.learnhub.example/nuSource/"});
        flavors.put("TheDiploma", new String[]{"https://tenant86-api.learnhub.example/nuSource/"});
        flavors.put("EduAsiaSchools", new String[]{"https://tenant87-api.learnhub.example/nuSource/"});
        flavors.put("VJPsGABBUR", new String[]{"https://tenant88-api.learnhub.example/nuSource/"});
        flavors.put("Educkera", new String[]{"https://tenant89-api.learnhub.example/nuSource/"});
        flavors.put("IRobochakra", new String[]{"https://tenant90-api.learnhub.example/nuSource/"});
        flavors.put("Aavishkar", new String[]{"https://tenant91-api.learnhub.example/nuSource/"});
        flavors.put("AccelAcademy", new String[]{"https://tenant92-api.learnhub.example/nuSource/"});
        flavors.put("Udbhav", new String[]{"https://tenant93-api.learnhub.example/nuSource/"});
        flavors.put("Vidyavahini", new String[]{"https://tenant94-api.learnhub.example/nuSource/"});
        flavors.put("Edufliks", new String[]{"https://tenant95-api.learnhub.example/nuSource/"});
        flavors.put("Fatahelmasr", new String[]{"https://tenant96-api.learnhub.example/nuSource/"});
        flavors.put("UniqueSchoolELearning", new String[]{"https://tenant97-api.learnhub.example/nuSource/"});
        flavors.put("Graspar", new String[]{"https://tenant98-api.learnhub.example/nuSource/"});
        flavors.put("SchoolOfUniversalLearning", new String[]{"https://tenant99-api.learnhub.example/nuSource/"});
        flavors.put("Athens", new String[]{"https://tenant100-api.learnhub.example/nuSource/"});
        flavors.put("MathematicalAcademy", new String[]{"https://tenant101-api.learnhub.example/nuSource/"});
        flavors.put("Globalbusinessschool", new String[]{"https://tenant102-api.learnhub.example/nuSource/"});
        flavors.put("Vyoma", new String[]{"https://tenant103-api.learnhub.example/nuSource/"});
        flavors.put("DataTrainedEducation", new String[]{"https://tenant104-api.learnhub.example/nuSource/"});
        flavors.put("CFSA", new String[]{"https://tenant105-api.learnhub.example/nuSource/"});
        flavors.put("Acaster", new String[]{"https://tenant106-api.learnhub.example/nuSource/"});
        flavors.put("Fuel", new String[]{"https://tenant107-api.learnhub.example/nuSource/"});
        flavors.put("ChemTalks", new String[]{"https://tenant108-api.learnhub.example/nuSource/"});
        // Distinct keys may share a domain: this key and "Momentum" both map to the tenant40 host,
        // and "Ekalasaala" shares the tenant95 host with "Edufliks".
        flavors.put("MomentumNew", new String[]{"https://tenant40-api.learnhub.example/nuSource/"});
        flavors.put("Ekalasaala", new String[]{"https://tenant95-api.learnhub.example/nuSource/"});
        flavors.put("MomentumEduServe", new String[]{"https://tenant109-api.learnhub.example/nuSource/"});
        flavors.put("Edufoc", new String[]{"https://tenant110-api.learnhub.example/nuSource/"});
        flavors.put("EdvisionLabs", new String[]{"https://tenant111-api.learnhub.example/nuSource/"});
        flavors.put("Examup", new String[]{"https://tenant112-api.learnhub.example/nuSource/"});

        flavors.put("SpruceChem", new String[]{"https://tenant113-api.learnhub.example/nuSource/"});
        flavors.put("AlderVentures", new String[]{"https://tenant114-api.learnhub.example/nuSource/"});
        flavors.put("HomeClass", new String[]{"https://tenant115-api.learnhub.example/nuSource/"});
        flavors.put("EsPharmaEducation", new String[]{"https://tenant116-api.learnhub.example/nuSource/"});
        flavors.put("ItiGuru", new String[]{"https://tenant117-api.learnhub.example/nuSource/"});
        flavors.put("Livtaar", new String[]{"https://tenant118-api.learnhub.example/nuSource/"});
        flavors.put("SetwinOnline", new String[]{"https://tenant119-api.learnhub.example/nuSource/"});
        flavors.put("Surtaan", new String[]{"https://tenant120-api.learnhub.example/nuSource/"});
        // This is the one entry looked up below; the lookup string must match it exactly, because
        // HashMap keys are case-sensitive.
        flavors.put("HazelTutorials", new String[]{"https://hazeltutorials-api.learnhub.example/nuSource/"});


        // This build always uses the HazelTutorials backend outside debug mode
        String[] flavorDomains = flavors.get("HazelTutorials");
        // In debug mode the looked-up array is never dereferenced, so a missing key would pass
        // unnoticed there; in release mode a null from get throws NullPointerException at index 0.
        if (app.isDebug) {
            app.FLAVOR_BASE_DOMAIN = "http://www.devserver.example/nuSource/";
            app.FLAVOR_BASE_URL = app.FLAVOR_BASE_DOMAIN + "api/v1";
        } else {
            // Takes index 0, the only element each array holds.
            app.FLAVOR_BASE_DOMAIN = flavorDomains[0];
            app.FLAVOR_BASE_URL = flavorDomains[0] + "api/v1";
        }
    }

    /**
     * Chooses the portal identifier from the same isDebug flag as the server addresses, so the
     * portal name and the URLs always switch together.
     */
    private void initPortalName() {
        if (app.isDebug) {
            // The portal name used with the development server.
            app.PORTAL_NAME = "learnhub";
        } else {
            // The release portal name, set alongside the HazelTutorials backend selected in
            // initFlavors.
            app.PORTAL_NAME = "hazeltutorials";
        }
    }
}
