<?xml version="1.0" encoding="UTF-8"?>
<!-- Input: <libs><lib>file:/…/AndroidManifest.xml</lib>…</libs>, one per AAR.
     Output: the <meta-data> elements those manifests put directly under <application>, which Gradle's manifest
     merger would copy into the app's manifest (Play services checks com.google.android.gms.version there). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" omit-xml-declaration="yes" indent="no"/>
  <xsl:template match="/">
    <xsl:for-each select="document(/libs/lib)/manifest/application/meta-data">
      <xsl:text>&#10;        </xsl:text>
      <xsl:copy-of select="."/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
